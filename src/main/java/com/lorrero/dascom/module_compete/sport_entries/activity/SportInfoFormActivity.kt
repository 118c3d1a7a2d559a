/*
 * Collects a participant's entry form for a sports activity and submits it. When the chosen reward
 * has a price, it creates a signed, AES-encrypted order and takes payment through Alipay or WeChat
 * Pay. onCreate restores draft fields from the SPORT_CONSTANT preferences and requests the form
 * data. The submit button validates the fields named by infoType and serializes them into info,
 * then either registers directly or commits an order and opens the pay sheet. Payment results come
 * back through mHandler for Alipay and PayBroadcast for WeChat, and end in gotoSuccess or
 * deleteOrder, which uses the orderId set by commitOrder.
 */
package com.lorrero.dascom.module_compete.sport_entries.activity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_base.pay.PayResult
import com.lorrero.dascom.lib_base.sp.LoginInfoSp
import com.lorrero.dascom.lib_base.utils.CommonUtils
import com.lorrero.dascom.lib_base.utils.Constants
import com.lorrero.dascom.lib_base.utils.DateUtil
import com.lorrero.dascom.lib_base.utils.DoubleClickUtils
import com.lorrero.dascom.lib_base.utils.GsonUtil
import com.lorrero.dascom.lib_base.utils.LogUtils
import com.lorrero.dascom.lib_base.utils.PreferenceHelper
import com.lorrero.dascom.lib_base.utils.ProvincesParseUtils
import com.lorrero.dascom.lib_base.utils.SignUpDialogUtil
import com.lorrero.dascom.lib_base.utils.StatusBarCompat
import com.lorrero.dascom.lib_base.utils.StatusBarUtils
import com.lorrero.dascom.lib_base.utils.ToastUtils
import com.lorrero.dascom.lib_base.widget.BottomMenuDialog
import com.lorrero.dascom.lib_base.widget.SimpleHUD
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.request.RequestNetwork
import com.lorrero.dascom.lib_http.response.PayCommitOrderResponse
import com.lorrero.dascom.lib_http.response.daycompete.DayActivePayment
import com.lorrero.dascom.lib_http.response.sport_entries.SportInfoFormResponse
import com.lorrero.dascom.lib_http.result.BaseResult
import com.lorrero.dascom.lib_http.temp4http.ThreadFactorys
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_compete.R
import com.lorrero.dascom.module_compete.databinding.ActivitySportInfoFormBinding
import com.lorrero.dascom.module_compete.daycompete.SignUpSureActivity
import com.lorrero.dascom.module_compete.sport_entries.bean.SportInfoBean
import com.lorrero.dascom.module_compete.sport_entries.constant.SportConstant
import com.lorrero.dascom.module_compete.sport_entries.utils.SportBottomDialog
import com.lorrero.dascom.module_compete.sport_entries.utils.SportEntriesUtils
import com.lorrero.dascom.module_compete.utils.EncryptUtils
import com.lorrero.dascom.module_compete.utils.PeterTimeCount
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject
import java.util.ArrayList
import java.util.Date
import java.util.regex.Pattern

/**
 * One onClick dispatches every tap by view id; the activity also subscribes to EventBus in
 * onCreate and must unregister in onDestroy.
 */
class SportInfoFormActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: ActivitySportInfoFormBinding
    companion object {
        /**
         * Key passed to EncryptUtils both to encrypt order and payment requests and to decrypt the
         * server's order and SDK payloads.
         */
        private const val AES_KEY = "YOUR_AES_KEY"
        /**
         * Used both to create the WeChat API object and to register with it before a PayReq is
         * sent.
         */
        private const val WX_APP_ID = "YOUR_WX_APP_ID"

        /**
         * Puts aid, status and from into the Intent; a status of success later switches the screen
         * to pay-only order confirmation.
         */
        fun launchActivity(context: Context, aid: String, status: String = "", from: String? = "", time: String = "") {
            var intent = Intent(context, SportInfoFormActivity::class.java)
            intent.putExtra("aid", aid)
            intent.putExtra("status", status)
            intent.putExtra("from", from)
            context.startActivity(intent)
        }
    }

    /**
     * Province, city and county indexes from the last area pick, passed back to the picker so it
     * reopens on the same selection.
     */
    private var opt1 = 0
    private var opt2 = 0
    private var opt3 = 0

    /**
     * Registered in initData and unregistered in onDestroy; it receives WeChat Pay result codes.
     */
    private var payBroadcast: PayBroadcast? = null
    /**
     * Countdown shown in the pay sheet; timeCount restarts it and onDestroy cancels it.
     */
    private var payTimer: PeterTimeCount? = null
    var responseData: SportInfoFormResponse? = null

    private var startTime: Long = 0
    private var time: Long = 0
    private var tv_time: TextView? = null
    var aid = ""
    var status = ""
    var gid: String? = ""
    private var targetid: String? = ""
    /**
     * -1 means no reward, and only other values are sent as rewardid.
     */
    private var rewardId = -1
    /**
     * Codes "1" to "7", each enabling one field check in getEditInfo; a code missing from the list
     * leaves that field out of info.
     */
    var infoType: List<String> = ArrayList()
    /**
     * Set from the decrypted commitOrder response and read by deleteOrder; it is empty until an
     * order has been created.
     */
    private var orderId = ""
    /**
     * Read by the pay sheet's dismiss listener: true deletes the order when the sheet closes, and
     * the pay button sets it false first so a chosen payment keeps the order.
     */
    private var isDeleteOrder = true

    /**
     * Message.what used to route the Alipay result from the worker thread to mHandler.
     */
    private val SDK_PAY_FLAG = 101 //支付宝支付标志

    /**
     * JSON array of label/value pairs built by getEditInfo, later sent as info by signupInfo and
     * saveSignInfoTemp.
     */
    private var info = ""
    /**
     * Index of the last address picked, taken from the EventBus result and passed back to the
     * address screen; -1 until one is picked.
     */
    private var position = -1
    var teamName = ""
    var from: String? = ""

    /**
     * The binding must exist before any view is touched, and EventBus plus both receivers are
     * registered here so that onDestroy can release them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySportInfoFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtils.setStatus(this, binding.tvStatusBar)
        EventBus.getDefault().register(this)
        from = intent?.getStringExtra("from")
        init()
        initData()
        initListener()
    }

    private fun initData() {
        //动态注册广播接收者
        val filter = IntentFilter()
        // PayBroadcast.onReceive checks this same action string again.
        filter.addAction("com.lorrero.dascom.wxapi.WXPayEntryActivity")
        payBroadcast = PayBroadcast()
        // From Android 13 a runtime receiver must declare whether it is exported;
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(payBroadcast, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(payBroadcast, filter)
        }
        requestData()
    }

    /**
     * Restores the draft saved by onBackPressed and switches to confirmation mode when status is
     * success. It then builds the query from stored selections and loads the form in
     * lifecycleScope.
     */
    private fun requestData() {
        val sp = getSharedPreferences(SportConstant.SPORT_CONSTANT, Context.MODE_PRIVATE)
        binding.etName.setText(sp.getString("name", ""))
        // The defaults are the hint texts. Later code compares against these exact strings to tell
        // an unset picker from a chosen value, so they must match getEditInfo.
        binding.tvSex.setText(sp.getString("sex", "请选择性别"))
        binding.tvBirthday.setText(sp.getString("birthday", "请选择出生日期"))
        binding.etIdCard.setText(sp.getString("idCard", ""))
        binding.etMobile.setText(sp.getString("mobile", ""))
        binding.tvArea.setText(sp.getString("area", "请选择所在地区"))
        binding.etAreaDetail.setText(sp.getString("areaDetail", ""))
        val hintColor = ContextCompat.getColor(this, R.color.color_888888)
        val textColor = ContextCompat.getColor(this, R.color.color_333333)
        // A field that still shows its prompt gets the hint color; a restored real value gets the
        // normal text color.
        binding.tvSex.setTextColor(if (TextUtils.equals(binding.tvSex.text, "请选择性别")) hintColor else textColor)
        binding.tvBirthday.setTextColor(if (TextUtils.equals(binding.tvBirthday.text, "请选择出生日期")) hintColor else textColor)
        binding.tvArea.setTextColor(if (TextUtils.equals(binding.tvArea.text, "请选择所在地区")) hintColor else textColor)
        SimpleHUD.showLoadingMessage(this, R.string.loading, true)
        // getStringExtra returns null for a missing extra, and toString turns that into the text
        // null, which is not empty.
        aid = intent.getStringExtra("aid").toString()
        status = intent.getStringExtra("status").toString()

        // In this mode the order is only confirmed and paid: the personal-info, target and team
        // sections are hidden, and getEditInfo skips field validation.
        if (!TextUtils.isEmpty(status) && status == "success") {
            binding.llInfo.visibility = View.GONE
            binding.llTarget.visibility = View.GONE
            binding.llMyTeam.visibility = View.GONE
            binding.billboardTitle.text = "订单信息确认"
            binding.btnSport.text = "立即支付"
            binding.tvSouvenirBefore.text = "已选择："
        }

        // Selections from earlier steps are read from the shared SPORT_CONSTANT preferences;
        // gotoSuccess clears them all after a successful entry.
        targetid = getSharedPreferences(SportConstant.SPORT_CONSTANT, Context.MODE_PRIVATE)
            .getString(SportConstant.SPORT_TARGET_ID, "")
        gid = getSharedPreferences(SportConstant.SPORT_CONSTANT, Context.MODE_PRIVATE)
            .getString(SportConstant.SPORT_GID, "")
        rewardId = getSharedPreferences(SportConstant.SPORT_CONSTANT, Context.MODE_PRIVATE)
            .getInt(SportConstant.SPORT_REWARD_ID, -1)
        var goodsInfo = getSharedPreferences(SportConstant.SPORT_CONSTANT, Context.MODE_PRIVATE)
            .getString(SportConstant.SPORT_GOODS_INFO, "")

        val map = HttpReqParaCommon.getBasePhpRequest(this)
        map["aid"] = aid
        if (!TextUtils.isEmpty(targetid)) {
            map["targetid"] = targetid
        }
        // An empty gid or -100 is left out of the request; signupInfo and saveSignInfoTemp skip
        // the same values.
        if (!TextUtils.isEmpty(gid) && gid != "-100") {
            map["gid"] = gid
        }
        if (!TextUtils.isEmpty(goodsInfo)) {
            map["goodsinfo"] = goodsInfo
        }
        // -1 is the default read above, and in that case no rewardid is sent.
        if (rewardId != -1) {
            map["rewardid"] = rewardId
        }

        // lifecycleScope cancels the request if the activity is destroyed before it returns.
        lifecycleScope.launch {
            requestDataBody(map)
        }
    }

    /**
     * Registers the address-change receiver and the click and focus listeners. The mobile check on
     * focus loss only warns, because getEditInfo validates the number again on submit.
     */
    private fun initListener() {
        //动态注册广播接收者
        val filter = IntentFilter()
        // A broadcast from either address screen makes mReceiver reload the address list.
        filter.addAction("com.lorrero.dascom.module_health.shop.activity.ManageAddressActivity")
        filter.addAction("com.lorrero.dascom.module_health.shop.activity.SelectAddressActivity")
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(mReceiver, filter)
        }

        binding.ivBack.setOnClickListener(this)
        binding.btnSport.setOnClickListener(this)
        binding.tvSex.setOnClickListener(this)
        binding.tvBirthday.setOnClickListener(this)
        binding.tvArea.setOnClickListener(this)
        binding.llAddress.setOnClickListener(this)

        binding.etMobile.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                if (!CommonUtils.validateMumPhone(binding.etMobile.text.toString())) {
                    ToastUtils.showToastBlackBg("请输入正确的手机号码")
                }
            }
        }
    }

    /**
     * Sets the status-bar spacer view to the system status bar height so the content starts below
     * the bar.
     */
    private fun init() {
        var paddingTop=StatusBarCompat.getStatusBarHeight(this)
        StatusBarCompat.compat(this, 0)
        val linearParams = binding.tvStatusBar.layoutParams as RelativeLayout.LayoutParams
        linearParams.width = RelativeLayout.LayoutParams.MATCH_PARENT
        linearParams.height = paddingTop
        binding.tvStatusBar.layoutParams = linearParams
    }

    /**
     * Created on the main thread together with the activity, so Alipay results posted from the
     * worker in openZhiFuBao are handled on the main thread, where views and toasts can be
     * touched.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    @Suppress("UNCHECKED_CAST")
                    val payResult = PayResult(msg.obj as Map<String?, String?>)
                    val resultInfo = payResult.result    //同步返回需要验证的信息
                    val resultStatus = payResult.resultStatus
                    //判断resultStatus为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        gotoSuccess()
                        LogUtils.pInfo(
                            this@SportInfoFormActivity.javaClass.simpleName,
                            " pay_success $payResult"
                        )
                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        ToastUtils.showToastBlackBg("支付失败")
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // Only the 6001 branch deletes the pending order; 4000, 6002 and unknown
                        // statuses keep it and only show a message.
                        deleteOrder()
                        ToastUtils.showToastBlackBg("取消支付")
                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        ToastUtils.showToastBlackBg("网络连接出错")
                    } else {
                        ToastUtils.showToastBlackBg("支付错误,请联系客服")
                        LogUtils.pInfo(
                            this@SportInfoFormActivity.javaClass.simpleName,
                            " pay_failed: $payResult"
                        )
                    }
                }
            }
        }
    }

    /**
     * 其他界面回调
     */
    private val mReceiver = object : BroadcastReceiver() {
        // A broadcast with either registered action triggers a fresh address-list request; the
        // intent's contents are ignored.
        override fun onReceive(context: Context, intent: Intent) {
            getServerAddressData()
        }
    }

    /**
     * The three picker branches hide the keyboard first so it does not cover the bottom dialog.
     */
    override fun onClick(v: View?) {
        if (v?.id == binding.ivBack.id) {
            onBackPressed()
        } else if (v?.id == binding.btnSport.id) {
            // Ignores a fast second tap so one double tap cannot submit twice.
            if (!DoubleClickUtils.isFastDoubleClick()) {
                getEditInfo()
            }
        } else if (v?.id == binding.tvSex.id) {
            hideSoftKeyboard(this)
            val sexList = mutableListOf<String>("男", "女")
            // options1 indexes sexList, so the list order decides which label is stored.
            SportBottomDialog.showSexDialog(this, sexList,binding.tvSex.text.toString()) { options1, options2, options3, v ->
                binding.tvSex.text = sexList[options1]
                binding.tvSex.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            }
        } else if (v?.id == binding.tvBirthday.id) {
            hideSoftKeyboard(this)
            SportBottomDialog.showBirthdayDialog(this){ date, v ->
                val birthday = DateUtil.getDateStr("yyyy-MM-dd", date)
                binding.tvBirthday.text = birthday
                binding.tvBirthday.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            }
        } else if (v?.id == binding.tvArea.id) {
            hideSoftKeyboard(this)
            //所在地区
            ProvincesParseUtils().showProvincesPickerView(this, 3, opt1, opt2, opt3, object :
                ProvincesParseUtils.OnProvincesInterface {
                override fun onProvincesResult(
                    province: String,
                    city: String,
                    distinct: String,
                    provincePosition: Int, cityPosition: Int, countyPosition: Int
                ) {
                    opt1 = provincePosition
                    opt2 = cityPosition
                    opt3 = countyPosition
                    // Stored space-separated; getEditInfo turns each whitespace into a comma
                    // before sending.
                    binding.tvArea.text = "$province $city $distinct"
                    binding.tvArea.setTextColor(ContextCompat.getColor(this@SportInfoFormActivity, R.color.color_333333))
                }

                override fun onProvincesResult(province: String?) {}
            })
        } else if (v?.id == binding.llAddress.id) {
            //进入收货地址页面
            ARouter.getInstance().build("/module_health/shop/activity/SelectAddressActivity")
                .withInt("position", position)
                .navigation()
        }
    }

    /**
     * Asks the user to confirm joining the team named by teamName. Only the confirm button goes on
     * to commitOrder, and both buttons dismiss the shared dialog held by SignUpDialogUtil and set
     * it to null.
     */
    private fun signUpTeamDialog() {

        SignUpDialogUtil.getInstance().elementDialog(mActivity)
        SignUpDialogUtil.getInstance().dialog_title
            .setText(mActivity.resources.getString(R.string.sign_up_team_title))
        var content =
            String.format(resources.getString(R.string.join_team_content), teamName)
        var contentOrder = SpannableString(content)
        // Colors the text from the opening 【 through the closing 】 inclusive. The formatted string
        // must contain both brackets, because a missing one gives an index of -1, which setSpan
        // rejects.
        contentOrder.setSpan(
            ForegroundColorSpan(
                mActivity.resources.getColor(
                    R.color.color_f58c28,
                    null
                )
            ), content.indexOf("【"), content.indexOf("】") + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        SignUpDialogUtil.getInstance().dialog_content.setText(contentOrder)
        SignUpDialogUtil.getInstance().left_btn
            .setText(resources.getString(R.string.whether_logoff_cancel))
        SignUpDialogUtil.getInstance().left_btn.setTextColor(resources.getColor(R.color.color_333333, null))
        SignUpDialogUtil.getInstance().right_btn
            .setText(resources.getString(R.string.base_ble_confirm))
        SignUpDialogUtil.getInstance().right_btn.setTextColor(resources.getColor(R.color.color_f58c28, null))
        SignUpDialogUtil.getInstance().left_btn.setOnClickListener {
            SignUpDialogUtil.getInstance().dialog.dismiss()
            SignUpDialogUtil.getInstance().dialog = null
        }
        SignUpDialogUtil.getInstance().right_btn.setOnClickListener {
            SignUpDialogUtil.getInstance().dialog.dismiss()
            SignUpDialogUtil.getInstance().dialog = null
            commitOrder()
        }
    }

    /**
     * Saves the current field texts, hint texts included, to the SPORT_CONSTANT preferences so
     * requestData can restore the draft next time; apply writes asynchronously.
     */
    override fun onBackPressed() {
        val name = binding.etName.text.toString()
        val sex = binding.tvSex.text.toString()
        val birthday = binding.tvBirthday.text.toString()
        val idCard = binding.etIdCard.text.toString()
        val mobile = binding.etMobile.text.toString()
        val area = binding.tvArea.text.toString()
        val areaDetail = binding.etAreaDetail.text.toString()

        val edit = getSharedPreferences(SportConstant.SPORT_CONSTANT, Context.MODE_PRIVATE).edit()
        edit.putString("name", name)
        edit.putString("sex", sex)
        edit.putString("birthday", birthday)
        edit.putString("idCard", idCard)
        edit.putString("mobile", mobile)
        edit.putString("area", area)
        edit.putString("areaDetail", areaDetail)
        edit.apply()

        super.onBackPressed()
    }

    /**
     * 提交订单
     */
    private fun commitOrder() {
        // Does nothing until responseData is loaded. Without reward goods, or with goods at a zero
        // price, it registers directly; otherwise it creates a paid order.
        responseData?.let { response ->
            val goodsIds = response.reward.goods
            if (goodsIds != null && goodsIds.isNotEmpty()) {
                //免费则直接报名
                if (java.math.BigDecimal(response.reward.price).toFloat() == 0.0f) {
                    signupInfo()
                    return
                }

                val sb = StringBuilder()
                val goodSid = StringBuilder()
                // Joins the goods sids with commas and drops the trailing one; for example, sids
                // 12 and 34 build 12,34, which is then trimmed to 12,34.
                for (goods in goodsIds) {
                    goodSid.append(goods.sid).append(",")
                }
                var newGoodSid = ""
                if (!TextUtils.isEmpty(goodSid.toString())) {
                    newGoodSid = goodSid.toString()
                    newGoodSid = newGoodSid.substring(0, goodSid.length - 1)
                }
                // The plain string looks like
                // {userid=U;orderGoodsIds=12,34;addressId=A;goodsPrice=9.90;}; the same values are
                // also sent as plain map entries.
                sb.append("{").append("userid").append("=")
                    .append(LoginInfoSp.getInstance(mActivity).userId).append(";")
                    .append("orderGoodsIds").append("=")
                    .append(newGoodSid).append(";")

                val map = HttpReqParaCommon.getBasePhpRequest(this)
                map["aid"] = aid

                // When isAllVirtual is 0, the address id goes into both the map and the signed
                // string; getEditInfo has already required it to be non-empty.
                if (response.isAllVirtual == 0) {
                    map["addressId"] = response.address.addressId
                    sb.append("addressId").append("=")
                        .append(response.address.addressId).append(";")
                }
                sb.append("goodsPrice").append("=").append(response.reward.price)
                    .append(";")
                sb.append("}")
                // The sign is computed from getSortString of the unsigned string. It is inserted
                // at the offset getRandom returns, and the result is converted to JSON by
                // getStringToJson and AES-encrypted into data.
                val sHA1 = EncryptUtils.encryptSHA1ToString(
                    EncryptUtils.getSortString(
                        sb.toString()
                    )
                )
                val random = EncryptUtils.getRandom(sb.toString())
                sb.insert(random, ";sign=$sHA1")
                val jsonStr = EncryptUtils.getStringToJson(sb.toString())
                val data = EncryptUtils.encryptAES(jsonStr, AES_KEY)
                map["goodsPrice"] = response.reward.price
                if (!TextUtils.isEmpty(newGoodSid)) {
                    map["orderGoodsIds"] = newGoodSid
                }
                map["data"] = data
                lifecycleScope.launch {
                    try {
                        SimpleHUD.showLoadingMessage(this@SportInfoFormActivity, getString(R.string.loading), false)
                        val data = RequestNetwork.sportCommitOrder(map) as BaseResult<*>
                        // Only the first list element is read. Its info field decrypts to JSON
                        // whose orderId is kept for deleteOrder and whose remainTime and payWays
                        // drive the pay sheet; an empty list leaves the screen unchanged.
                        if (data.data != null && (data.data as List<*>).size > 0) {
                            val info = (data.data as List<*>)[0] as PayCommitOrderResponse
                            val info1 = info.info as String
                            val decryptAES = EncryptUtils.decryptAES(info1, AES_KEY)
                            val jsonObject = JSONObject(decryptAES)
                            orderId = jsonObject.optString("orderId")
                            val payAmount = jsonObject.optString("payAmount")
                            val remainTime = jsonObject.optString("remainTime")
                            val sign = jsonObject.optString("sign")
                            val payWays = jsonObject.optJSONArray("payWays")
                            showPayDialog(
                                orderId,
                                remainTime,
                                response.reward.price,
                                payWays
                            )
                        }
                    } catch (e: Exception) {
                        // Any failure in the request, decryption or JSON parsing ends here with a
                        // toast, and finally always hides the loading HUD.
                        ToastUtils.showToastBlackBg("提交订单失败")
                    } finally {
                        SimpleHUD.dismiss()
                    }
                }
            } else {
                signupInfo()
            }
        }
    }

    /**
     * 显示支付弹框
     * @param remainTime 剩余时长
     */
    private fun showPayDialog(orderId: String, remainTime: String, price: String, payArray: JSONArray) {
        try {
            val dialog = BottomMenuDialog(mActivity, R.style.BottomMenu, 6)
            if (dialog.isShowing) {
                return
            }
            var ali = false;//是否显示支付宝
            var weixin = false;//是否显示微信
            var length = payArray.length()
            // Each entry may be a name or a code: 1 or the Alipay name shows the Alipay row, and 2
            // or the WeChat name shows the WeChat row; for example, ["2"] shows only WeChat.
            for (i in 0 until length) {

                val wayName = payArray.optString(i)
                if ("支付宝" == wayName || "1" == wayName) {
                    ali = true
                } else if ("微信" == wayName || "2" == wayName) {
                    weixin = true;
                }

            }
            dialog.tv_title.text = "万步商城"
            dialog.iv_close.visibility = View.VISIBLE
            dialog.rl_ali.visibility = if (ali) View.VISIBLE else View.GONE//支付宝
            dialog.rl_weixin.visibility = if (weixin) View.VISIBLE else View.GONE//微信
            // price.indexOf('.') is -1 for a whole-number price such as 30, and handlePrice
            // receives that index unchanged.
            dialog.tv_money.text = SignUpSureActivity.handlePrice(price, price.indexOf('.'), 20, 14)
            dialog.tv_pay.text = "确认支付" + price + "元"

            tv_time = dialog.tv_time
            timeCount("剩余支付时间 ", remainTime, dialog.tv_time)

            //支付宝
            dialog.rl_ali.setOnClickListener {
                dialog.cb_ali.isChecked = true
                dialog.cb_wx.isChecked = false
            }
            //微信
            dialog.rl_weixin.setOnClickListener {
                dialog.cb_ali.isChecked = false
                dialog.cb_wx.isChecked = true
            }

            //提交订单
            dialog.tv_pay.setOnClickListener {
                // isDeleteOrder is cleared before dismiss because dismissing fires the listener
                // below, which would otherwise delete the order being paid.
                if (dialog.cb_ali.isChecked) {
                    //选择了支付宝支付
                    saveSignInfoTemp(orderId, "1")
                    isDeleteOrder = false
                    dialog.dismiss()
                } else if (dialog.cb_wx.isChecked) {
                    //选择了微信支付
                    saveSignInfoTemp(orderId, "2")
                    isDeleteOrder = false
                    dialog.dismiss()
                } else if (!dialog.cb_ali.isChecked && !dialog.cb_wx.isChecked) {
                    //没有选择任何
                    ToastUtils.showToastBlackBg("请选择支付方式")
                }
            }

            dialog.iv_close.setOnClickListener {
                isDeleteOrder = true
                dialog.dismiss()
            }

            // Runs on every dismissal, whether from the pay button or the close icon. It deletes
            // the order unless the pay button cleared the flag, then resets the flag to true for
            // the next sheet.
            dialog.setOnDismissListener {
                if (isDeleteOrder) {
                    //删除订单
                    deleteOrder()
                }
                isDeleteOrder = true
            }

            dialog.setCancelable(false)
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * @param tag 倒计时前缀文字
     * @param t 倒计时时间
     * @param textView textview
     */
    fun timeCount(tag: String?, t: String, textView: TextView?) {
        val startTs: Long = System.currentTimeMillis()
        startTime = startTs
        val split = t.split(":")
        if (split[0] == "00") {
            this.time = split[1].toInt() * 60 * 1000.toLong()//总共的时长
        } else {
            this.time =
                split[0].toInt() * 60 * 60 * 1000 + split[1].toInt() * 60 * 1000.toLong()//总共的时长
        }
        // The previous timer is cancelled first so that only one countdown writes to the view.
        payTimer?.cancel()
        payTimer = PeterTimeCount(this.time, 1000, textView, tag)

        payTimer?.start()
    }

    /**
     * 保存签到信息临时数据
     */
    private fun saveSignInfoTemp(orderId: String, payStyle: String) {
        val pathMap = HttpReqParaCommon.getBasePhpRequest(this.mActivity)
        pathMap["aid"] = aid
        pathMap["info"] = info

        if (!TextUtils.isEmpty(gid) && gid != "-100") {
            pathMap["gid"] = gid
        }
        // Here targetid is read again from preferences, while signupInfo uses the targetid field
        // loaded in requestData.
        pathMap["targetid"] =
            getSharedPreferences(SportConstant.SPORT_CONSTANT, Context.MODE_PRIVATE)
                .getString(SportConstant.SPORT_TARGET_ID, "")
        pathMap["rewardid"] = rewardId

        val invituser =
            getSharedPreferences(SportConstant.SPORT_CONSTANT, Context.MODE_PRIVATE).getString(
                SportConstant.SPORT_INVITUSER, ""
            )
        if (!TextUtils.isEmpty(invituser)) {
            pathMap["invituser"] = invituser
        }

        // isblog is 1 when the share check box is ticked and 0 otherwise.
        pathMap["isblog"] = if (binding.checkboxShare.isChecked) "1" else "0"
        pathMap["orderId"] = orderId //订单编号

        pathMap["sourcetype"] =
            PreferenceHelper.getSpData(
                "lorrero_sp",
                Constants.BASE_SIGN_INFO_TYPE,
                ""
            ) as String

        // 统计传给php的数据
        val statistics = getSharedPreferences(SportConstant.SPORT_CONSTANT, Context.MODE_PRIVATE).getString(
            SportConstant.SPORT_SELECT_TIME, "")
        // statistics is sent only when an earlier step stored a selection time.
        if (!TextUtils.isEmpty(statistics)) {
            pathMap["statistics"] = statistics
        }

        ApiImpl().saveSignInfoTemp(
            SportInfoFormSaveSignInfoTempCallBack(
                this,
                orderId,
                payStyle,
                mActivity
            ), pathMap
        )
    }

    /**
     * 调起支付
     * @param orderId 订单编号
     * @param payStyle 用户订单支付方式
     */
    fun dayActivePayment(orderId: String, payStyle: String) {
        // Unix time in seconds; for example, 1700000000123 ms becomes 1700000000.
        val wbTime: Long = Date().time / 1000//下单时间

        val sb = java.lang.StringBuilder()
        sb.append("{").append("userid").append("=")
            .append(LoginInfoSp.getInstance(mActivity).userId).append(";")
            .append("orderId").append("=")
            .append(orderId).append(";")
            .append("payStyle").append("=")
            .append(payStyle).append(";")
            .append("wbTime").append("=")
            .append(wbTime).append(";")
            .append("}")

        val sign = EncryptUtils.encryptSHA1ToString(
            EncryptUtils.getSortString(
                sb.toString()
            )
        )
        val random = EncryptUtils.getRandom(sb.toString())
        sb.insert(
            random,
            ";sign=$sign"
        )
        val jsonStr = EncryptUtils.getStringToJson(sb.toString())
        val data = EncryptUtils.encryptAES(jsonStr, AES_KEY)

        val pathMap = HttpReqParaCommon.getBasePhpRequest(this.mActivity)
        pathMap["data"] = data
        ApiImpl().sportInfoFormPay(DayActivePaymentCallBack(payStyle, this, mActivity), pathMap)
    }

    /**
     * 打开支付宝
     */
    fun openZhiFuBao(payIndexResponse: DayActivePayment?) {
        try {
            val decryptAES = EncryptUtils.decryptAES(payIndexResponse?.sdk, AES_KEY)
            val jsonObject = JSONObject(decryptAES).optJSONObject("Alipay")
            val sdk = jsonObject.optString("alipayString")//启动支付宝sdk支付的字符串，此字符串包含所有跟支付相关的参数，启动sdk前只需把该字符串传给sdk即可。

            Log.e("解密", "openZhiFuBao")
            ThreadFactorys.start {
                val alipay = PayTask(mActivity)
                // payV2 returns only after the payment flow ends, which is why it runs inside the
                // worker rather than on the main thread.
                val result = alipay.payV2(sdk, true)

                val msg = Message.obtain()
                msg.what = SDK_PAY_FLAG
                msg.obj = result
                mHandler.sendMessage(msg)
            }
        } catch (e: Exception) {

            LogUtils.pInfo(this.javaClass.simpleName, " PAY_GET 异常：" + e.message)
        }
    }

    /**
     * 打开微信
     */
    fun openWeiXin(payIndexResponse: DayActivePayment?) {
        try {
            val iwxApi = WXAPIFactory.createWXAPI(mActivity, WX_APP_ID)
            //判断是否安装微信，或者微信版本是否支持支付
            if (iwxApi.wxAppSupportAPI < Build.PAY_SUPPORTED_SDK_INT) {
                ToastUtils.showToastBlackBg("未安装微信或者该版本不支持支付")
                return
            }
            iwxApi.registerApp(WX_APP_ID)

            val decryptAES = EncryptUtils.decryptAES(payIndexResponse?.sdk, AES_KEY)

            Log.e("解密", "openWeiXin")
            val msg: String? = null

            val JSON = JSONObject(decryptAES)
            val jsonObject = JSON.optJSONObject("wxPay")
            // Without a wxPay object, only a log line is written and no request is sent.
            if (jsonObject != null) {
                //正常调取支付
                val req = PayReq()
                req.appId = jsonObject.optString("appid")
                req.partnerId = jsonObject.optString("partnerid")
                req.prepayId = jsonObject.optString("prepayid")
                req.nonceStr = jsonObject.optString("noncestr")
                req.timeStamp = jsonObject.optString("timestamp")
                req.packageValue = jsonObject.optString("package")
                req.sign = jsonObject.optString("sign")
                iwxApi.sendReq(req)
                LogUtils.pInfo(this.javaClass.simpleName, " 正常调起支付")
            } else {
                LogUtils.pInfo(this.javaClass.simpleName, " PAY_GET 返回错误 $msg")
            }

        } catch (e: Exception) {

            LogUtils.pInfo(this.javaClass.simpleName, " PAY_GET 异常：" + e.message)
        }
    }

    /**
     * 删除订单
     */
    private fun deleteOrder() {
        val pathMap = HttpReqParaCommon.getBasePhpRequest(this.mActivity)
        pathMap["ordernumber"] = orderId
        ApiImpl().getDeleteOrder(DeleteOrderCallBack(mActivity), pathMap)
    }

    /**
     * 支付回调
     */
    inner class PayBroadcast : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            var action = intent.action
            if (!TextUtils.isEmpty(action) && action == "com.lorrero.dascom.wxapi.WXPayEntryActivity") {
                // A missing code defaults to -5, which matches no branch, so nothing happens.
                val code = intent.getIntExtra("code", -5)
                Log.e("wx_code", "onReceive: $code")
                when (code) {
                    0 -> {
                        //返回0，表示支付成功
                        gotoSuccess()
                    }

                    -1 -> {   //返回-1，表示支付失败
                        ToastUtils.showToastBlackBg("支付异常")
                        LogUtils.pInfo(
                            "SportInfoFormActivity",
                            "-- 签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等。"
                        )
                    }

                    -2 -> {   //返回-2，表示支付取消
                        deleteOrder() //删除订单
                        ToastUtils.showToastBlackBg("取消支付")
                        LogUtils.pInfo(
                            "SportInfoFormActivity",
                            "-- 用户不支付了，点击取消，返回APP。Constant.RESULT_FLAG:"
                        )
                    }
                }
            }
        }

    }

    /**
     * 付款成功，去报名
     */
    fun gotoSuccess() {
        if (status == "success") {
            val map = HttpReqParaCommon.getBasePhpRequest(this)
            map["aid"] = aid
            if (rewardId != -1) {
                map["rewardid"] = rewardId
            }

            lifecycleScope.launch {
                SportInfoFormGotoSuccess(map, this@SportInfoFormActivity)()
            }
        } else {

            ToastUtils.showToastBlackBg("报名成功")
            // 清空报名过程中缓存的数据
            getSharedPreferences(SportConstant.SPORT_CONSTANT, Context.MODE_PRIVATE)
                .edit().clear().apply()
            SportEntriesUtils.startNextStep(this, 5, aid)
        }
    }

    /**
     * 进行各种信息登记（下单信息）
     */
    private fun signupInfo() {
        val map = HttpReqParaCommon.getBasePhpRequest(this)
        map["aid"] = aid
        if (!TextUtils.isEmpty(gid) && gid != "-100") {
            map["gid"] = gid
        }
        // targetid is sent even when empty or null, unlike gid and rewardid.
        map["targetid"] = targetid
        map["info"] = info
        val invituser =
            getSharedPreferences(SportConstant.SPORT_CONSTANT, Context.MODE_PRIVATE).getString(
                SportConstant.SPORT_INVITUSER, ""
            )
        if (!TextUtils.isEmpty(invituser)) {
            map["invituser"] = invituser
        }
        if (rewardId != -1) {
            map["rewardid"] = rewardId
        }
        map["isblog"] = if (binding.checkboxShare.isChecked) "1" else "0"
        map["sourcetype"] =
            PreferenceHelper.getSpData(
                "lorrero_sp",
                Constants.BASE_SIGN_INFO_TYPE,
                ""
            ) as String

        // 统计传给php的数据
        val statistics = getSharedPreferences(SportConstant.SPORT_CONSTANT, Context.MODE_PRIVATE).getString(
            SportConstant.SPORT_SELECT_TIME, "")
        if (!TextUtils.isEmpty(statistics)) {
            map["statistics"] = statistics
        }

        lifecycleScope.launch {
            SignupInfoCoroutine(map, this@SportInfoFormActivity)()
        }
    }

    /**
     * 获取输入的数据
     */
    private fun getEditInfo() {
        // Nothing is sent until the form's data has loaded.
        if (responseData?.reward == null) return
        // In success status the form was already submitted, so only the address is checked before
        // commitOrder, and info keeps its current value.
        if (!TextUtils.isEmpty(status) && status == "success") {
            if (responseData!!.isAllVirtual == 0) {
                if (TextUtils.isEmpty(responseData!!.address.addressId)) {
                    ToastUtils.showToastBlackBg("请选择收货地址")
                    return
                }
            }
            commitOrder()
            return
        }

        val name = binding.etName.text.toString()
        val sex = binding.tvSex.text.toString()
        val birthday = binding.tvBirthday.text.toString()
        val idCard = binding.etIdCard.text.toString()
        val mobile = binding.etMobile.text.toString()
        val area = binding.tvArea.text.toString()
        val areaDetail = binding.etAreaDetail.text.toString()

        val myInfoList: MutableList<SportInfoBean> = ArrayList()

        // Only the fields listed in infoType are checked and added; for example, infoType [1, 5]
        // sends just the name and the mobile number. The first failing check shows a toast and
        // returns.
        if (infoType.contains("1")) {
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showToastBlackBg("请输入姓名")
                return
            } else {
                myInfoList.add(SportInfoBean("姓名", name))
            }
        }
        if (infoType.contains("2")) {
            // An unset picker is detected by comparing its text with the hint text that
            // requestData set.
            if (TextUtils.equals(sex, "请选择性别")) {
                ToastUtils.showToastBlackBg("请选择性别")
                return
            } else {
                myInfoList.add(SportInfoBean("性别", sex))
            }
        }
        if (infoType.contains("3")) {
            if (TextUtils.equals(birthday, "请选择出生日期")) {
                ToastUtils.showToastBlackBg("请选择出生日期")
                return
            } else {
                myInfoList.add(SportInfoBean("出生日期", birthday))
            }
        }
        if (infoType.contains("4")) {
            if (TextUtils.isEmpty(idCard) || !isSFZHChina(idCard)) {
                ToastUtils.showToastBlackBg("请输入正确的身份证号码")
                return
            } else {
                myInfoList.add(SportInfoBean("身份证号码", idCard))
            }
        }
        if (infoType.contains("5")) {
            if (TextUtils.isEmpty(mobile) || !CommonUtils.validateMumPhone(mobile)) {
                ToastUtils.showToastBlackBg("请输入正确的手机号码")
                return
            } else {
                myInfoList.add(SportInfoBean("手机号码", mobile))
            }
        }
        if (infoType.contains("6")) {
            if (TextUtils.equals(area, "请选择所在地区")) {
                ToastUtils.showToastBlackBg("请选择所在地区")
                return
            } else {
                if (!TextUtils.isEmpty(area)) {
                    // Each whitespace becomes a comma; for example, A B C becomes A,B,C.
                    val replaceArea = area.replace("\\s".toRegex(), ",")
                    myInfoList.add(SportInfoBean("所在地区", replaceArea))
                }
            }
        }
        if (infoType.contains("7")) {
            if (TextUtils.isEmpty(areaDetail)) {
                ToastUtils.showToastBlackBg("请输入详细地址")
                return
            } else {
                myInfoList.add(SportInfoBean("详细地址", areaDetail))
            }
        }
        // info is kept in the field so that signupInfo or saveSignInfoTemp can still send it after
        // the team dialog or the pay sheet. Next, the entry stops if coinprice is above coinnum,
        // or if a shipped reward has no address.
        val info1 = GsonUtil.GsonString(myInfoList)
        info = info1

        //如果当前健康币不足
        if (responseData?.reward?.coinprice!! > responseData?.reward?.coinnum!!) {
            ToastUtils.showToastBlackBg("健康币不足")
            return
        }

        if (responseData?.isAllVirtual == 0) {
            if (TextUtils.isEmpty(responseData?.address?.addressId)) {
                ToastUtils.showToastBlackBg("请选择收货地址")
                return
            }
        }
        // The team confirmation appears only when reConfirm is 1 and teamName is non-empty;
        // confirming it calls commitOrder.
        if (responseData?.reConfirm == "1" && teamName != null && !TextUtils.isEmpty(teamName)) {
            signUpTeamDialog() //仅加入团队弹框显示
        } else {
            commitOrder()
        }


    }

    /**
     * 验证输入的身份证号码
     */
    private fun isSFZHChina(str: String): Boolean {
        val pattern = Pattern.compile("^[1-9]\\d{5}(18|19|20|(3\\d))\\d{2}((0[1-9])|(1[0-2]))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]\$")
        val matcher = pattern.matcher(str)
        return matcher.matches()
    }

    /**
     * 隐藏键盘
     */
    fun hideSoftKeyboard(activity: Activity) {
        val view = activity.currentFocus
        if (view != null) {
            val inputMethodManager =
                activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                view.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    /**
     * 获取服务器数据(）
     */
    private fun getServerAddressData() {
        val map = HttpReqParaCommon.getBasePhpRequest(this)
        ApiImpl().getAddressList(
            ServerAddressCallBack(this), map
        )
    }

    /**
     * 收到地址选择页面选中的条目信息
     * @param map 选中条目信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResult(map: Bundle?) {
        if (map != null && map.getInt("submit_order_flag") == 1) {
            position = map.getInt("position")
            val addressId = map.getString("addressId")
            val name = map.getString("name")
            val phone = map.getString("phone")
            val provinceName = map.getString("province")
            val cityName = map.getString("city")
            val common = map.getString("address")
            val prefix = map.getInt("prefix")
            //显示在收货地址栏
            binding.tvAddressName.text = "$name +$prefix ${phone?.let { hidePhone(it) }}"
            binding.tvAddressDesc.text = "$provinceName $cityName$common"
            if (addressId != null) {
                responseData?.address?.addressId = addressId
            }
        }
    }

    /**
     * Masks the middle four digits of an 11-character number. Text that already contains * is
     * returned as is, an 11-character string that isn't all digits comes back unchanged, and empty
     * or any other length gives an empty string.
     */
    fun hidePhone(phone: String): String {
        return when {
            phone.isEmpty() -> {
                ""
            }

            phone.contains("*") -> {
                phone
            }

            phone.length == 11 -> {
                phone.replace("(\\d{3})\\d{4}(\\d{4})".toRegex(), "$1****$2")
            }

            else -> {
                ""
            }
        }
    }

    /**
     * Stops the countdown and releases EventBus and both receivers registered during onCreate;
     * unregisterReceiver throws if a receiver was never registered.
     */
    override fun onDestroy() {
        payTimer?.cancel()
        EventBus.getDefault().unregister(this)
        unregisterReceiver(payBroadcast)
        unregisterReceiver(mReceiver)
        super.onDestroy()
    }
}
