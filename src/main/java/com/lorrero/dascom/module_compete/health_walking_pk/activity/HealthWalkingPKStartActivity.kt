/*
 * Sets up a walking PK challenge: the user picks a date range, a stake and an opponent, and the
 * choice is sent through startPk. initData reads a start timestamp from the Intent and starts two
 * requests that fill scaleList, vegetableList and vegObjectList. The pickers write each choice
 * into the views and numOptions1. sendPkInfo checks most inputs by comparing view text with
 * placeholder strings, turns the dates into Unix times, and closes the screen on success. A chosen
 * friend comes back through onActivityResult under REQUESTCODE.
 */
package com.lorrero.dascom.module_compete.health_walking_pk.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_base.utils.DateUtil
import com.lorrero.dascom.lib_base.utils.DoubleClickUtils
import com.lorrero.dascom.lib_base.utils.StatusBarCompat
import com.lorrero.dascom.lib_base.utils.ToastUtils
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.WalkingVegetableResponse
import com.lorrero.dascom.lib_http.response.compete.StartPkResponse
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.lib_http.utils.SharedPreUtils
import com.lorrero.dascom.module_compete.R
import com.lorrero.dascom.module_compete.databinding.ActivityHealthWalkingPkStartBinding
import java.util.Calendar

class HealthWalkingPKStartActivity : BaseActivity() {

    /**
     * Stake kind: "0" is a coin amount and "1" is a vegetable from stock. rgPkType sets it, it
     * picks which list the goods picker shows, and it is sent as "type".
     */
    private var isPointType: String = "0"
    /**
     * Opponent mode: "1" is automatic matching and "0" is a chosen friend. It is sent as "ispoint"
     * and decides whether sendPkInfo requires a friend.
     */
    private var isPointObject: String = "0"
    /**
     * Filled only from the friend screen's result, so it stays empty until a friend has been
     * picked.
     */
    private var toUserid: String = ""
    /**
     * Unix seconds as text from the Intent. initData and timePicker call toLong on it and multiply
     * by 1000, so the extra must be a plain decimal number.
     */
    private var startTime: String = ""
    private var nickname: String? = null
    /**
     * Index of the last item picked in the goods picker. It is the picker's initial selection, and
     * sendPkInfo uses it to index vegObjectList.
     */
    private var numOptions1: Int = 0
    /**
     * Coin amounts offered for the coin stake. getHealthCoinList replaces the whole list when its
     * request succeeds.
     */
    var scaleList: ArrayList<Int>? = arrayListOf()
    /**
     * Picker labels built in the same order as vegObjectList, so a picker index also points at the
     * matching crop object.
     */
    var vegetableList: ArrayList<String>? = arrayListOf()
    var vegObjectList: List<WalkingVegetableResponse>? = null

    /**
     * Request code for the friend screen; onActivityResult only handles results carrying 4097.
     */
    private val REQUESTCODE = 4097
    private lateinit var binding: ActivityHealthWalkingPkStartBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHealthWalkingPkStartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarColor(R.id.tv_status_bar, 0)
        StatusBarCompat.setStatusTextColor(true, this)

        initView()
        initData()
    }

    private fun initView() {
        binding.commonTitle.ivBack.setOnClickListener {
            finish()
        }
        binding.commonTitle.tvTitle.text = resources.getString(R.string.start_pk)

        binding.btnStartPk.setOnClickListener {
            if (!DoubleClickUtils.isFastDoubleClick()) {
                sendPkInfo()
            }
        }

        binding.rlSelectFriends.setOnClickListener {
            // Opens the friend list for a result, passing the same fromType "2" that sendPkInfo
            // sends. The chosen nickname and toUserId come back in onActivityResult.
            ARouter.getInstance().build("/module_compete/activity/PkObjectActivity").withString("fromType", "2")
                .navigation(
                    mActivity, REQUESTCODE
                )
        }

        // Changing the stake kind resets numOptions1 and restores the placeholder text and grey
        // colour. sendPkInfo treats the placeholder as "nothing chosen", so a choice made under
        // the other kind is not carried over.
        binding.rgPkType.setOnCheckedChangeListener { _, checkId ->
            when (checkId) {
                R.id.rb_regular_season -> {
                    isPointType = "0"
                    numOptions1 = 0
                    binding.selectedTitle.text = resources.getString(R.string.health_coin_text)
                    binding.tvSelectGoods.text = resources.getString(R.string.select_coin_text)
                    binding.tvSelectGoods.setTextColor(resources.getColor(R.color.color_aaaaaa, null))
                    binding.tvContent.visibility = View.GONE
                }
                R.id.rb_ssc -> {
                    isPointType = "1"
                    numOptions1 = 0
                    binding.selectedTitle.text =
                        resources.getString(R.string.vegetable_text)
                    binding.tvSelectGoods.text =
                        resources.getString(R.string.select_vegetable_text)
                    binding.tvSelectGoods.setTextColor(resources.getColor(R.color.color_aaaaaa, null))
                    binding.tvContent.visibility = View.VISIBLE
                }
            }
        }
        // The friend row is shown only in friend mode; sendPkInfo checks the friend label only
        // when isPointObject is "0".
        binding.rgPkObject.setOnCheckedChangeListener { _, checkId ->
            when (checkId) {
                R.id.rb_auto_matching -> {
                    isPointObject = "1"
                    binding.rlPkFriends.visibility = View.GONE
                }
                R.id.rb_lorreRo_friends -> {
                    isPointObject = "0"
                    binding.rlPkFriends.visibility = View.VISIBLE
                }
            }
        }
        // Converts the shown date from the display pattern to yyyy-MM-dd, because timePicker
        // splits that form on "-" to preselect the day.
        binding.tvDateStart.setOnClickListener {
            val timeStr = DateUtil.getDateStr(
                "yyyy-MM-dd",
                DateUtil.parseDateStr2Millis("yyyy\u5e74MM\u6708dd\u65e5", binding.tvDateStart.text.toString())
            )
            timePicker("start", timeStr)
        }

        // The end picker needs a start date, because its allowed range is computed from the start
        // date shown.
        binding.tvDateEnd.setOnClickListener {
            val startTimeStr = binding.tvDateStart.text.toString()
            if (startTimeStr.isEmpty()) {
                ToastUtils.showToastBlackBg(resources.getString(R.string.select_start_time_text))
            } else {
                val timeStr = DateUtil.getDateStr(
                    "yyyy-MM-dd",
                    DateUtil.parseDateStr2Millis("yyyy\u5e74MM\u6708dd\u65e5", binding.tvDateEnd.text.toString())
                )
                timePicker("end", timeStr)
            }
        }

        binding.rlSelectGoods.setOnClickListener {
            // Picker type 1 shows coin amounts and type 2 shows vegetables. An empty list means
            // the request has not filled it or returned nothing, and a toast is shown instead.
            if (isPointType == "0") {
                if (scaleList!!.isNotEmpty()) {
                    val typeStr =
                        resources.getString(R.string.choice_coin_title)
                    selectPkGoodsPicker(typeStr, 1, scaleList!!)
                } else {
                    ToastUtils.showToastBlackBg(resources.getString(R.string.health_coin_no))
                }
            } else if (isPointType == "1") {
                if (vegetableList!!.isNotEmpty()) {
                    val typeStr =
                        resources.getString(R.string.choice_vegetable_title)
                    selectPkGoodsPicker(typeStr, 2, vegetableList!!)
                } else {
                    ToastUtils.showToastBlackBg(resources.getString(R.string.vegetable_no))
                }

            }

        }
    }

    private fun initData() {
        // 默认 常规赛 自动匹配
        isPointType = "0"
        isPointObject = "1"

        startTime = intent.getStringExtra("startTime") ?: ""
        // Seconds times 1000 gives the milliseconds DateUtil formats; for example "1700000000"
        // becomes 1700000000000. Both dates start on that day, so the default challenge covers one
        // day.
        val timeStr = DateUtil.getDateStr("yyyy\u5e74MM\u6708dd\u65e5", startTime.toLong() * 1000) as String
        binding.tvDateStart.text = timeStr
        binding.tvDateEnd.text = timeStr

        // Both requests run asynchronously. Until they succeed the lists stay empty and the goods
        // row only shows its "none" toast.
        getHealthCoinList()
        getVegetableList()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful return from the friend screen is used. Writing the nickname replaces
        // the placeholder that sendPkInfo checks in friend mode.
        if (resultCode == RESULT_OK && requestCode == REQUESTCODE) {
            nickname = data?.getStringExtra("nickname").toString()
            toUserid = data?.getStringExtra("toUserId").toString()
            binding.selectFriends.text = nickname
        }
    }

    /*目标选择*/
    private fun selectPkGoodsPicker(typeStr: String, type: Int, list: ArrayList<*>) {
        // Hides the soft keyboard so it does not cover the wheel picker.
        hintKeyBoard()
        val pvOptions: OptionsPickerView<Any> = OptionsPickerBuilder(
            this
        ) { options1, _, _, _ ->

            when (type) {
                // The callback reads scaleList or vegetableList by type rather than the list
                // argument, so callers must pass the same list that matches the type.
                1 -> {
                    //选中的结果
                    binding.tvSelectGoods.text = scaleList!![options1].toString()
                }
                2 -> {
                    //选中的结果
                    binding.tvSelectGoods.text = vegetableList!![options1]
                }
            }
            // Stored so reopening the picker preselects this item and so sendPkInfo can map a
            // vegetable index to its crop id.
            numOptions1 = options1
            // Switching from the grey placeholder colour to dark text marks the row as chosen.
            binding.tvSelectGoods.setTextColor(resources.getColor(R.color.color_333333, null))
        }
            .setTitleText(typeStr)
            .setTitleSize(18)
            .setContentTextSize(16)
            .setSubmitColor(resources.getColor(R.color.yellow_1, null))
            .setCancelColor(resources.getColor(R.color.yellow_1, null))
            .setDividerColor(resources.getColor(R.color.yellow_1, null))
            .setTitleBgColor(Color.WHITE)
            .build()
        pvOptions.setPicker(list)
        // numOptions1 must be a valid index of the list shown; both type branches reset it to 0.
        pvOptions.setSelectOptions(numOptions1)
        pvOptions.show()
    }

    /**
     * Shows a date wheel for the start or end field. timeStr must be yyyy-MM-dd; it becomes the
     * preselected day, and the allowed range limits the challenge to at most seven days.
     */
    private fun timePicker(flag: String, timeStr: String) {
        val date = timeStr.split("-")
        val title = if (flag == "start") "\u5f00\u59cb\u65f6\u95f4" else "\u7ed3\u675f\u65f6\u95f4"
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        val walkingPkStartTime =
            DateUtil.getDateStr("yyyy-MM-dd", startTime.toLong() * 1000).split("-")
        // 3600 * 24 * 6 = 518400 seconds, which is six days. For example, 1700000000 becomes
        // 1700518400, so the start may be any day from the Intent's day through six days later.
        val startTimeDate = DateUtil.getDateStr("yyyy-MM-dd", (startTime.toLong() + 3600 * 24 * 6) * 1000).split("-")
        // Calendar months count from zero, so every month read from yyyy-MM-dd is reduced by 1;
        // for example "03" becomes index 2.
        when (flag) {
            "start" -> {
                // 活动时间七天内
                // 按开始日期 +6天
                startDate.set(walkingPkStartTime[0].toInt(), walkingPkStartTime[1].toInt() - 1, walkingPkStartTime[2].toInt())
                endDate.set(startTimeDate[0].toInt(), startTimeDate[1].toInt() - 1, startTimeDate[2].toInt())
            }
            "end" -> {
                val startTimeStr = binding.tvDateStart.text.toString()
                // This local startTime is the shown start date in milliseconds and hides the field
                // of the same name.
                val startTime = DateUtil.parseDateStr2Millis("yyyy\u5e74MM\u6708dd\u65e5", startTimeStr)
                val startTimeArr = DateUtil.getDateStr("yyyy-MM-dd", startTime).split("-")
                // 3600 * 24 * 6 * 1000 = 518400000 fits in an Int before it is added to the Long,
                // so the end may fall up to six days after the chosen start.
                val endTimeArr = DateUtil.getDateStr("yyyy-MM-dd", startTime + 3600 * 24 * 6 * 1000).split("-")
                //设置起始时间
                startDate.set(startTimeArr[0].toInt(), startTimeArr[1].toInt() - 1, startTimeArr[2].toInt())
                //设置终止时间
                endDate.set(endTimeArr[0].toInt(), endTimeArr[1].toInt() - 1, endTimeArr[2].toInt())
            }
        }

        selectedDate.set(date[0].toInt(), date[1].toInt() - 1, date[2].toInt())//默认选中日期
        val pvTime = TimePickerBuilder(
            mActivity
        ) { date1, _ ->
            if (date1 == null) {
                // A null date from the picker is ignored and the field keeps its old text.
                return@TimePickerBuilder
            }
            // The chosen date is written back in the display pattern, which the click handlers and
            // sendPkInfo parse again.
            val time1 = DateUtil.getDateStr("yyyy\u5e74MM\u6708dd\u65e5", date1)
            when (flag) {
                "start" -> {
                    binding.tvDateStart.text = time1
                }
                "end" -> {
                    binding.tvDateEnd.text = time1
                }
            }
        }
            .setTitleText(title)
            .setTitleSize(18)
            .setContentTextSize(16)
            .setSubmitColor(resources.getColor(R.color.yellow_1, null))
            .setCancelColor(resources.getColor(R.color.yellow_1, null))
            .setDividerColor(resources.getColor(R.color.yellow_1, null))
            .setTitleBgColor(Color.WHITE)
            .setOutSideCancelable(false)//点击外部不消失
            .isCyclic(false)//是否循环滚动
            .setRangDate(startDate, endDate)//起始终止年月日设定
            .setDate(selectedDate)
            .build()
        pvTime.show()
    }

    private fun sendPkInfo() {
        // 判断开赛时间选项
        val startTime = binding.tvDateStart.text.toString()
        val endTime = binding.tvDateEnd.text.toString()
        // Both shown dates are converted to yyyy-MM-dd before the empty checks run, for the
        // DateUtil.compareTo check below.
        val startTimeDate = DateUtil.getDateStr(
            "yyyy-MM-dd",
            DateUtil.parseDateStr2Millis("yyyy\u5e74MM\u6708dd\u65e5", startTime)
        )
        val endTimeDate = DateUtil.getDateStr(
            "yyyy-MM-dd",
            DateUtil.parseDateStr2Millis("yyyy\u5e74MM\u6708dd\u65e5", endTime)
        )

        when {
            startTime.isEmpty() -> {
                ToastUtils.showToastBlackBg(resources.getString(R.string.select_start_time_text))
                return
            }
            endTime.isEmpty() -> {
                ToastUtils.showToastBlackBg(resources.getString(R.string.select_end_time_text))
                return
            }
            // Only a result of -1 (end before start) is rejected, so a start and end on the same
            // day are allowed.
            DateUtil.compareTo(endTimeDate, startTimeDate) == -1 -> {
                ToastUtils.showToastBlackBg(mActivity.resources.getString(R.string.error_end_time))
                return
            }
        }
        // An unchosen stake is detected by the goods label still equal to the placeholder for the
        // current kind, because numOptions1 is 0 both before and after choosing the first item.
        if (isPointType == "0") {
            val goods = mActivity.resources.getString(R.string.select_coin_text)
            if (TextUtils.equals(goods, binding.tvSelectGoods.text)) {
                ToastUtils.showToastBlackBg(mActivity.resources.getString(R.string.select_coin_text))
                return
            }
        }
        if (isPointType == "1") {
            val goods = mActivity.resources.getString(R.string.select_vegetable_text)
            if (TextUtils.equals(goods, binding.tvSelectGoods.text)) {
                ToastUtils.showToastBlackBg(mActivity.resources.getString(R.string.select_vegetable_text))
                return
            }
        }
        if (isPointObject == "0") {
            val goods = mActivity.resources.getString(R.string.select_wan_friends)
            if (TextUtils.equals(goods, binding.selectFriends.text)) {
                ToastUtils.showToastBlackBg(mActivity.resources.getString(R.string.select_wan_friends))
                return
            }
        }
        // There is no separator because the parse pattern below ends directly in HH:mm:ss after
        // the date. The challenge runs from midnight on the start day to 23:59:59 on the end day,
        // so both days count in full.
        val modifyStartTime = "${startTime}00:00:00"
        val modifyEndTime = "${endTime}23:59:59"

        //start time
        val startPkTime =
            DateUtil.commonChangeUnixDate("yyyy\u5e74MM\u6708dd\u65e5HH:mm:ss", modifyStartTime)
        //end time
        val endPkTime =
            DateUtil.commonChangeUnixDate("yyyy\u5e74MM\u6708dd\u65e5HH:mm:ss", modifyEndTime)

        // type 类型 是积分还是种子。
        val coin = if (isPointType == "0") binding.tvSelectGoods.text.toString() else "0"
        // Valid because vegetableList was built in vegObjectList order and numOptions1 is a picker
        // index over vegetableList.
        val vegCropId = if (isPointType == "1") vegObjectList!![numOptions1].cropid.toString() else "0"

        val api = ApiImpl()
        val map = HttpReqParaCommon.getBasePhpRequest(mActivity)
        map["starttime"] = startPkTime
        map["endtime"] = endPkTime
        map["touserid"] = toUserid
        map["ispoint"] = isPointObject
        map["type"] = isPointType
        map["pknum"] = coin
        map["fruitid"] = vegCropId
        map["fromType"] = "2"

        api.startPk(object : BaseCallBack<StartPkResponse>(mActivity) {
            override fun onSuccess(startPk: StartPkResponse) {
                // View changes, toasts and finish run through runOnUiThread, whichever thread
                // delivers the callback.
                runOnUiThread {

                    // The PK_START_TIP preference makes the long explanatory tip appear only after
                    // the first successful start; later starts show the other message.
                    val pkStartTip = SharedPreUtils.getParam(mActivity, "PK_START_TIP", false) as Boolean

                    if (!pkStartTip) {
                        ToastUtils.showToastBlackBgLong(resources.getString(R.string.pk_start_tip))
                        SharedPreUtils.setParam(mActivity, "PK_START_TIP", true)
                    } else {
                        ToastUtils.showToastBlackBgLong("\u53d1\u8d77\u6210\u529f")
                    }
                    finish()
                }
            }
        }, map)
    }

    /**
     * Hides the keyboard only when the input method is active and the focused view has a window
     * token, since hideSoftInputFromWindow needs that token.
     */
    private fun hintKeyBoard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        //判断是否为空
        if (imm.isActive && currentFocus != null) {
            //判断是否为空
            if (currentFocus!!.windowToken != null) {
                //打开或关闭软键盘 这里是关闭
                imm.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    private fun getHealthCoinList(){
        val map = HttpReqParaCommon.getBasePhpRequest(mActivity)
        val api = ApiImpl()
        api.healthWalkingPkCoinNum(object :BaseCallBack<MutableList<Int>>(mActivity){
            override fun onSuccess(t: MutableList<Int>?) {
                // The callback list replaces scaleList, and the cast requires it to be an
                // ArrayList or null.
                scaleList = t as ArrayList<Int>?
            }
        },map)
    }

    private fun getVegetableList(){
        val map = HttpReqParaCommon.getBasePhpRequest(mActivity)
        val api = ApiImpl()
        api.healthWalkingVegetableList(object :BaseCallBack<List<WalkingVegetableResponse>>(mActivity){
            override fun onSuccess(t: List<WalkingVegetableResponse>?) {
                vegObjectList = t
                // Adds one label per crop, the name followed by its stock count, keeping the index
                // shared with vegObjectList that sendPkInfo relies on.
                t!!.forEach { vegResponse ->
                    vegetableList!!.add(vegResponse.name + "（库存${vegResponse.seednum}）")
                }
            }
        },map)
    }
}
