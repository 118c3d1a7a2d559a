/*
 * Collects a prize shipping address (recipient name, phone prefix and number, province and city,
 * street detail) and posts it to the server. On launch it reads type and lotteryId from the
 * intent. When type is 2 it also reads addressId and fetches the stored address to fill the form.
 * City lookup starts an HttpApi task whose replies go to an AddressHandler, and selectCity, the
 * CityDialog.SelectInfo callback, stores the chosen province and city. mPrefix, province and city
 * are written by the prefill, the prefix picker and selectCity, then read by save validation and
 * the save request.
 */
package com.lorrero.dascom.module_compete.newcompete.activity

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.lorrero.dascom.lib_base.sp.LoginInfoSp
import com.lorrero.dascom.lib_base.utils.CommonUtils
import com.lorrero.dascom.lib_base.utils.DoubleClickUtils
import com.lorrero.dascom.lib_base.utils.NetworkUtils
import com.lorrero.dascom.lib_base.utils.StatusBarCompat
import com.lorrero.dascom.lib_base.utils.ToastUtils
import com.lorrero.dascom.lib_base.widget.CityDialog
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.AddLotteryAddressResponse
import com.lorrero.dascom.lib_http.response.MyLotteryAddressResponse
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.lib_http.temp4http.HttpApi
import com.lorrero.dascom.lib_http.temp4http.Task
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_compete.R
import com.lorrero.dascom.module_compete.databinding.ActivityLotteryAddressBinding
import com.lorrero.dascom.module_compete.newcompete.weight.AddressHandler
import com.lorrero.dascom.module_compete.newcompete.weight.PickerHmtDialog

class LotteryAddressActivity : AppCompatActivity(), CityDialog.SelectInfo, View.OnClickListener {

    lateinit var binding: ActivityLotteryAddressBinding
    private lateinit var mHandler: Handler
    /**
     * Stays empty unless type is 2, and is sent unchanged as addressId on every save.
     */
    private var addressId: String = ""
    /**
     * 2 means the screen edits an existing address and prefills it; any other value leaves the
     * form blank.
     */
    private var type: Int = 0
    private var lotteryId: String = ""

    /**
     * Time of the last save that passed validation, compared with FAST_CLICK_DELAY_TIME to drop
     * repeated saves.
     */
    private var lastClickTime: Long = 0

    /** 国际前缀  */
    private var mPrefix = STR_DEFAULT_PREFIX

    /** 国家地区编码  */
    private var mAreaCode: String? = null

    /**
     * Screen size in pixels, handed to AddressHandler when it is created.
     */
    private var width = 0
    private var height = 0

    /**
     * Empty until the prefill or selectCity sets them; save refuses while either is empty or city
     * is "不限".
     */
    var province = ""
    var city = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initStatus and initData, since both use its views.
        binding = ActivityLotteryAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initStatus(binding.tvStatusBar)
        initData()

    }

    private fun initData() {
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        height = dm.heightPixels
        width = dm.widthPixels
        // mHandler is created here, so onDestroy relies on initData having run.
        mHandler = AddressHandler(this, width, height)

        binding.commonTitle.tvTitle.text = resources.getString(R.string.ship_address)

        type = intent.getIntExtra("type", 0)
        // The !! throws if the intent lacks lotteryId, so a caller must always pass it.
        lotteryId = intent.getStringExtra("lotteryId")!!

        // Only the edit mode needs addressId, and there the extra is required in the same way.
        if (type == 2) {
            addressId = intent.getStringExtra("addressId")!!
        }

        binding.tvMobilePrefix.text = resources.getString(R.string.str_phone)

        binding.tvMobilePrefix.setOnClickListener(this)
        binding.rlSelectCity.setOnClickListener(this)
        binding.btSave.setOnClickListener(this)
        binding.commonTitle.ivBack.setOnClickListener(this)

        // The prefill runs only when connected; offline, a toast appears and the form stays blank.
        if (type == 2) {
            if (NetworkUtils.isConnected()) {
                editLotteryAddress()
            } else {
                ToastUtils.showToastCentre(this, R.string.net_not_available)
            }
        }
    }

    /**
     * 我的抽奖地址
     */
    private fun editLotteryAddress() {
        // The query names the user from LoginInfoSp, the address id and the lottery id.
        val hashMap = HashMap<String, Any>()
        hashMap["userid"] = LoginInfoSp.getInstance(this).getUserId().toString()
        hashMap["id"] = addressId
        hashMap["lotteryid"] = lotteryId
        ApiImpl().myLotteryAddress(object : BaseCallBack<MyLotteryAddressResponse>(this) {
            override fun onSuccess(response: MyLotteryAddressResponse) {
                binding.etUsername.setText(response.name)
                binding.etPhonenum.setText(response.telphone)
                // The prefix label is set and mPrefix takes the stored prefix, so saving an edit
                // without picking again keeps it.
                mPrefix = response.prefix.toString().toIntOrNull() ?: STR_DEFAULT_PREFIX
                // The label shows the raw response prefix, while mPrefix falls back to 86 when the
                // value is not numeric, e.g. "852" gives 852 and "abc" gives 86.
                binding.tvMobilePrefix.text = String.format(
                    resources.getString(R.string.prefix),
                    response.prefix
                )
                binding.tvCity.text = String.format(
                    resources.getString(R.string.province_city),
                    response.province,
                    response.city
                )
                binding.etAddress.setText(response.address)
                // Keeping these means a save passes the city check without choosing the city
                // again.
                province = response.province
                city = response.city
            }
        }, hashMap)
    }

    override fun onClick(view: View?) {
        val id = view?.id
        when (id) {
            binding.tvMobilePrefix.id -> { // 电话号码前缀区域编码选择
                // The list order matters: index 0 maps to 86 and indices 1 to 3 map to 852, 853
                // and 886 in the when below.
                val areaCodeList: MutableList<String> = ArrayList()
                areaCodeList.add("中国大陆 +86")
                areaCodeList.add("中国香港 +852")
                areaCodeList.add("中国澳门 +853")
                areaCodeList.add("中国台湾 +886")
                PickerHmtDialog.showMobilePrefix(
                    this,
                    binding.tvMobilePrefix,
                    areaCodeList
                ) { options1: Int, _: Int, _: Int, _: View? ->
                    mPrefix = when (options1) {
                        1 -> STR_HK_PREFIX
                        2 -> STR_MO_PREFIX
                        3 -> STR_CH_TW_PREFIX
                        else -> STR_DEFAULT_PREFIX
                    }
                    // The label keeps the text from "+" on, e.g. "中国香港 +852" shows "+852".
                    mAreaCode = areaCodeList[options1]
                    binding.tvMobilePrefix.text =
                        mAreaCode!!.substring(mAreaCode!!.indexOf("+"))
                }
            }
            binding.rlSelectCity.id -> {//选择地址
                // A fast double tap is ignored so two city-list requests do not start.
                if (DoubleClickUtils.isFastDoubleClick()) return

                val hashMap = HashMap<String, Any>()
                hashMap["commond"] = "shopAddress"
                // The reply to this task reaches mHandler, not a callback in this class.
                val task = Task(Task.LORRERO_CITY_LIST, hashMap)
                HttpApi(this, mHandler, task).start()
            }
            binding.btSave.id -> {
                val userName = binding.etUsername.text.toString() //收货人姓名
                val phoneNum = binding.etPhonenum.text.toString() //收货人手机
                val addressDetail = binding.etAddress.text.toString() //收货人详细地址

                // Checks run in order and stop at the first failure, e.g. the name "张" has length
                // 1 and is rejected before the phone is looked at.
                if (TextUtils.isEmpty(userName)) {
                    ToastUtils.showToastBgShort(resources.getString(R.string.username_not_empty)) //收货人姓名不能为空
                    return
                } else if (userName.length <= 1 || userName.length > 15) {
                    ToastUtils.showToastBgShort(resources.getString(R.string.username_length)) //请输入2-15位姓名
                    return
                } else if (TextUtils.isEmpty(phoneNum)) {
                    ToastUtils.showToastBgShort(resources.getString(R.string.phone_num_note_empty)) //手机号码不能为空哟~~~~~
                    return
                } else if (province.contains(STR_CH_TW) || province.contains(STR_HK) || province.contains(
                        STR_MO
                    )
                ) { //台湾、香港、澳门
                    if (phoneNum.length < 10 || phoneNum.length > 12) {
                        ToastUtils.showToastBgShort(resources.getString(R.string.reg_wrong_mobile)) //手机号码错误
                        return
                    }
                }
                // This check keys on mPrefix, so both rules apply when the province is, say, 香港
                // but the picker later set 86.
                if (mPrefix == STR_DEFAULT_PREFIX) { //大陆
                    if (!CommonUtils.validateMobliePhone(phoneNum)) {
                        ToastUtils.showToastBgShort(resources.getString(R.string.reg_wrong_mobile)) ///手机号码错误──.───
                        return
                    }
                }
                if (("" == province) || ("" == city) || ("不限" == city)) {
                    ToastUtils.showToastBgShort(resources.getString(R.string.city_not_empty)) ///所在城市不能为空哟~~~~~
                    return
                } else if (TextUtils.isEmpty(addressDetail)) {
                    ToastUtils.showToastBgShort(resources.getString(R.string.address_not_empty)) ///详细地址不能为空哟~~~~~
                    return
                }

                // The throttle sits after validation, so rejected input does not start the window:
                // an accepted save at 1000 ms blocks one at 2500 ms but not one at 3000 ms, since
                // 3000 − 1000 is not below 2000.
                if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) return
                lastClickTime = System.currentTimeMillis()

                sendServerData(userName, phoneNum, addressDetail)
            }
            binding.commonTitle.ivBack.id -> {
                this@LotteryAddressActivity.finish()
            }

        }
    }

    //确定保存->发送到服务器
    private fun sendServerData(userName: String, phoneNum: String, addressDetail: String) {

        // Form fields are added on top of the common base parameters; addressId is empty when
        // adding a new address.
        val hashMap = HttpReqParaCommon.getBasePhpRequest(this)
        hashMap["name"] = userName
        hashMap["prefix"] = mPrefix
        hashMap["phoneNumber"] = phoneNum
        hashMap["province"] = province
        hashMap["city"] = city
        hashMap["addressDetail"] = addressDetail
        hashMap["addressId"] = addressId
        hashMap["lotteryid"] = lotteryId

        ApiImpl().addLotteryAddress(object : BaseCallBack<AddLotteryAddressResponse>(this) {
            override fun onSuccess(response: AddLotteryAddressResponse) {
                val message = response.message
                if (message.isNotEmpty()) {
                    // The screen closes with RESULT_OK only when the message equals one of these
                    // two string resources; any other message leaves it open with no toast.
                    if ((resources.getString(R.string.add_ship_address) == message)
                        || (resources.getString(R.string.edit_ship_address) == message)
                    ) {
                        ToastUtils.showToastCentre(this@LotteryAddressActivity, message)
                        setResult(Activity.RESULT_OK)
                        this@LotteryAddressActivity.finish()
                    }
                }
            }

        }, hashMap)


    }

    /**
     * Province keywords are tested in the order 香港, 澳门, 台湾, so the first match sets the prefix.
     * The label then shows the bare number, e.g. "852", without the "+" that the picker adds.
     */
    override fun selectCity(province: String, city: String) {
        this.province = province
        this.city = city

        if (this.province.contains(STR_HK)) {
            mPrefix = STR_HK_PREFIX
            binding.tvMobilePrefix.text = mPrefix.toString()
        } else if (this.province.contains(STR_MO)) {
            mPrefix = STR_MO_PREFIX
            binding.tvMobilePrefix.text = mPrefix.toString()
        } else if (this.province.contains(STR_CH_TW)) {
            mPrefix = STR_CH_TW_PREFIX
            binding.tvMobilePrefix.text = mPrefix.toString()
        } else {
            mPrefix = STR_DEFAULT_PREFIX
            binding.tvMobilePrefix.text = mPrefix.toString()
        }

        binding.tvCity.text = String.format(
            resources.getString(R.string.province_city),
            this.province,
            city
        )

    }


    /**
     * 解决toolbar被遮挡
     */
    private fun initStatus(tvStatusBar: TextView?) {
        if (null != tvStatusBar) {
            StatusBarCompat.compat(this, Color.TRANSPARENT)
            val layoutParams = tvStatusBar.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = StatusBarCompat.getStatusBarHeight(this)
            tvStatusBar.layoutParams = layoutParams
            StatusBarCompat.setStatusTextColor(true, this)
        } else {
            StatusBarCompat.compat(this, Color.TRANSPARENT)
            StatusBarCompat.setStatusTextColor(true, this)
        }
    }

    override fun onDestroy() {
        // Passing null clears every pending message and callback, so no queued city reply runs
        // after the activity is gone.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Prefixes are ints sent as-is in the save request; the keywords are matched with contains
     * against the province text.
     */
    companion object {
        /** 短时间快速点击的事件执行时间控制阈值,单位:毫秒  */
        const val FAST_CLICK_DELAY_TIME = 2000

        /** 国际区号前缀  */
        const val STR_DEFAULT_PREFIX = 86

        /** 香港国际区号  */
        const val STR_HK_PREFIX = 852

        /** 香港关键词  */
        const val STR_HK = "香港"

        /** 澳门国际区号  */
        const val STR_MO_PREFIX = 853

        /** 澳门关键词  */
        const val STR_MO = "澳门"

        /** 中国台湾国际区号  */
        const val STR_CH_TW_PREFIX = 886

        /** 台湾关键词  */
        const val STR_CH_TW = "台湾"
    }
}
