/*
 * Builds the screen that starts a PK challenge, collects a date range and an optional opponent,
 * and sends them to the server through ApiImpl.startPk. The "fromType" intent extra decides the
 * mode: "1" reads an activity id and begin/end bounds from the intent, and "2" switches to the
 * outside radio group and defaults to no assigned opponent. initData fills both date labels from
 * the "startTime" seconds extra, and timePicker later uses fromType, startTime and endTime to
 * limit which dates can be picked. The opponent comes back through onActivityResult, and
 * sendPkInfo checks all fields before building the request.
 */
package com.lorrero.dascom.module_compete.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RadioGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_base.utils.DateUtil
import com.lorrero.dascom.lib_base.utils.DoubleClickUtils
import com.lorrero.dascom.lib_base.utils.ToastUtils
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.compete.StartPkResponse
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_compete.R
import com.lorrero.dascom.module_compete.databinding.ActivityPkStartBinding
import java.util.Calendar

/**
 * 发起PK
 */
class PKStartActivity : BaseActivity() {
    /**
     * Set in onCreate before any other use; every later access relies on that with !!.
     */
    private var binding: ActivityPkStartBinding? = null
    private var nickname: String? = null
    /**
     * Filled only by onActivityResult after the opponent screen returns; stays null until then,
     * and sendPkInfo checks for that.
     */
    private var toUserid: String? = null
    /**
     * Set only when fromType is "1"; otherwise sent to the server as an empty string.
     */
    private var activeid = ""

    /*0指定对象，1不指定对象*/
    private var ispoint = "0"
    /**
     * Request code passed to the opponent screen and matched again in onActivityResult so only
     * that result is read.
     */
    private val REQUESTCODE = 4097

    /*开始时间（秒数）*/
    private var startTime = ""
    /**
     * Overwritten in initData only for fromType "1", holding seconds like startTime; timePicker
     * reads it only in that mode.
     */
    private var endTime = ""
    private var beginTime = ""

    /*1.内部活动 2.外部活动*/
    private var fromType = ""

    /**
     * initView sets listeners before initData, but the listeners read fromType when clicked, so
     * they see the value initData sets.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPkStartBinding.inflate(layoutInflater)
        setContentView(binding!!.getRoot())
        initStatus(binding!!.tvStatusBar)
        initView()
        initData()
    }

    private fun initView() {
        initStatus(binding!!.tvStatusBar)
        binding!!.commonTitle.ivBack.setOnClickListener(View.OnClickListener { view: View? -> this@PKStartActivity.finish() })
        binding!!.commonTitle.tvTitle.setText("发起PK")
        binding!!.btnStartPk.setOnClickListener(View.OnClickListener { view: View? ->
            if (DoubleClickUtils.isFastDoubleClick()) {
                return@OnClickListener
            }
            sendPkInfo()
        })
        // With any fromType other than "1" or "2" the click does nothing; only mode "1" passes
        // activeid to the opponent screen.
        binding!!.rlXzpkdx.setOnClickListener(View.OnClickListener { view: View? ->
            //1.内部活动 2.外部活动
            if (fromType == "1") {
                ARouter.getInstance().build("/module_compete/activity/PkObjectActivity")
                    .withString("activeid", activeid).withString("fromType", fromType)
                    .navigation(mActivity, REQUESTCODE)
            } else if (fromType == "2") {
                ARouter.getInstance().build("/module_compete/activity/PkObjectActivity")
                    .withString("fromType", fromType)
                    .navigation(mActivity, REQUESTCODE)
            }
        })
        // Checking the assign button sets ispoint to "0" and shows the opponent row; checking the
        // unassign button sets "1" and hides it, and sendPkInfo reads this flag.
        binding!!.rgPklx.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
                if (checkedId == R.id.rb_assign) {
                    ispoint = "0"
                    binding!!.rlPkdx.setVisibility(View.VISIBLE)
                } else if (checkedId == R.id.rb_unassign) {
                    ispoint = "1"
                    binding!!.rlPkdx.setVisibility(View.GONE)
                }
            }
        })
        binding!!.rgPklxOutside.setOnCheckedChangeListener(object :
            RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
                if (checkedId == R.id.rb_unassign_outside) {
                    ispoint = "1" //0指定对象，1不指定对象
                    binding!!.rlPkdx.setVisibility(View.GONE)
                } else if (checkedId == R.id.rb_assign_outside) {
                    ispoint = "0"
                    binding!!.rlPkdx.setVisibility(View.VISIBLE)
                }
            }
        })
        // The shown label is in yyyy年MM月dd日 form and is converted to yyyy-MM-dd, because
        // timePicker splits its seed date on "-".
        binding!!.tvDateStart.setOnClickListener(View.OnClickListener setOnClickListener@{ view: View? ->
            //内部活动与外部活动，在开始时间选择器上有区别
            val selectedTime: String = binding!!.tvDateStart.getText().toString()
            val current: String = DateUtil.getDateStr(
                "yyyy-MM-dd",
                DateUtil.parseDateStr2Millis("yyyy年MM月dd日", selectedTime)
            )
            timePicker("start", current)
        })
        // The end picker is blocked until the start label has text, since the end range in mode
        // "2" is computed from the chosen start.
        binding!!.tvDateEnd.setOnClickListener(View.OnClickListener setOnClickListener@{ view: View? ->
            val startTime: String = binding!!.tvDateStart.getText().toString()
            if (startTime.length == 0) {
                ToastUtils.showToastBlackBg("请先选择开始时间")
                return@setOnClickListener
            }
            val endTime: String = binding!!.tvDateEnd.getText().toString()
            val current: String = DateUtil.getDateStr(
                "yyyy-MM-dd",
                DateUtil.parseDateStr2Millis("yyyy年MM月dd日", endTime)
            )
            timePicker("end", current)
        })
    }

    private fun initData() {
        // A missing extra becomes "", which matches neither mode, so neither branch below runs.
        fromType = getIntent().getStringExtra("fromType") ?: ""
        if (fromType == "1") {
            activeid = getIntent().getStringExtra("activeid") ?: ""
            beginTime = getIntent().getStringExtra("beginTime") ?: ""
            endTime = getIntent().getStringExtra("endTime") ?: ""
        } else if (fromType == "2") {
            // External mode starts in unassigned mode, with the inside radio group and the
            // opponent row hidden.
            ispoint = "1"
            binding!!.rgPklx.setVisibility(View.GONE)
            binding!!.rgPklxOutside.setVisibility(View.VISIBLE)
            binding!!.rlPkdx.setVisibility(View.GONE)
            binding!!.tvContent.setText(getResources().getString(R.string.tv_content_outside))
        }
        startTime = getIntent().getStringExtra("startTime") ?: ""
        // Requires a numeric "startTime" extra in seconds; toLong throws on an empty or
        // non-numeric value. Both labels start on that same day.
        val today: String = DateUtil.getDateStr("yyyy年MM月dd日", startTime.toLong() * 1000)
        binding!!.tvDateStart.setText(today)
        binding!!.tvDateEnd.setText(today)
    }

    protected override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUESTCODE) {
                // Both values come from the intent the opponent screen returned with RESULT_OK.
                nickname = data?.getStringExtra("nickname").toString()
                toUserid = data?.getStringExtra("toUserId").toString()
                binding!!.tvXzpkdx.setText(nickname)
            }
        }
    }

    /*
     * 日期选择器
     * @param flag     start:开始时间选择器  end:结束时间选择器
     * @param dateStr  时间选择器默认时间（yyyy-MM-dd）
     * */
    fun timePicker(flag: String, dateStr: String) {
        // Expects three parts, year, month and day, as built by the click listeners.
        val date: List<String> = dateStr.split("-")
        val item = if (flag == "start") {
            "开始时间"
        } else {
            "结束时间"
        }
        //默认选中日期
        val selectedDate = Calendar.getInstance()
        //可选范围的起止日期
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        //1.内部活动 2.外部活动
        if (fromType == "1") {
            //使用秒数转换成 年月日
            var rangeStartDate: String =
                DateUtil.getDateStr("yyyy-MM-dd", (startTime.toLong() * 1000))
            // Split into year, month and day so each part can be set on a Calendar.
            val rang_start: List<String> = rangeStartDate.split("-")
            //根据结束时间算出结束时间后一天 用于范围计算
            var rangeEndDate: String =
                DateUtil.getDateStr("yyyy-MM-dd", (endTime.toLong() + 60 * 60 * 24) * 1000)
            val rang_end: List<String> = rangeEndDate.split("-")

            // Calendar months start at zero, so the parsed month is reduced by one; the day is set
            // as parsed.
            startDate[Integer.parseInt(rang_start[0]), Integer.parseInt(rang_start[1]) - 1] =
                Integer.parseInt(rang_start[2])
            if (flag == "start") {
                //针对开始时间
                endDate[Integer.parseInt(rang_end[0]), Integer.parseInt(rang_end[1]) - 1] =
                    Integer.parseInt(rang_end[2])
            } else if (flag == "end") {
                //针对结束时间  再延后6天
                endDate[Integer.parseInt(rang_end[0]), Integer.parseInt(rang_end[1]) - 1] =
                    Integer.parseInt(rang_end[2]) + 6
            }
        } else if (fromType == "2") {
            //开始时间
            val rangeStartDate: String =
                DateUtil.getDateStr("yyyy-MM-dd", (startTime.toLong() * 1000))
            val rang_start: List<String> = rangeStartDate.split("-")
            //结束时间为开始时间后6天
            val rangeEndDate: String =
                DateUtil.getDateStr("yyyy-MM-dd", (startTime.toLong() + (60 * 60 * 24 * 6)) * 1000)
            val rang_end: List<String> = rangeEndDate.split("-")
            if (flag == "start") {
                //开始时间
                startDate[Integer.parseInt(rang_start[0]), Integer.parseInt(rang_start[1]) - 1] =
                    Integer.parseInt(rang_start[2])
                //结束时间
                endDate[Integer.parseInt(rang_end[0]), Integer.parseInt(rang_end[1]) - 1] =
                    Integer.parseInt(rang_end[2])
            } else if (flag == "end") {
                //根据所选开始日期，按周规则算出结束日期
                val selectStartTime: Long =
                    DateUtil.parseDateStr2Millis("yyyy年MM月dd日", binding!!.tvDateStart.getText().toString())
                val rangeEndDate_1: String =
                    DateUtil.getDateStr("yyyy-MM-dd", (selectStartTime))
                val rang_end_1: List<String> = rangeEndDate_1.split("-")
                //截止时间为所选开始日期后6天（毫秒）
                val longEndTime: Long = selectStartTime + (60 * 60 * 24 * 6) * 1000
                val rangeEndDate_2: String = DateUtil.getDateStr("yyyy-MM-dd", longEndTime)
                val rang_end_2: List<String> = rangeEndDate_2.split("-")
                //开始时间
                startDate[Integer.parseInt(rang_end_1[0]), Integer.parseInt(rang_end_1[1]) - 1] =
                    Integer.parseInt(rang_end_1[2])
                //结束时间
                endDate[Integer.parseInt(rang_end_2[0]), Integer.parseInt(rang_end_2[1]) - 1] =
                    Integer.parseInt(rang_end_2[2])
            }
        }
        // Seeds the wheel with the date passed in; the picker is given that date and the range set
        // above.
        selectedDate[Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1] = Integer.parseInt(
            date[2]
        )
        //时间选择器
        val pvTime = TimePickerBuilder(
            mActivity
        ) { date, v -> //选中事件回调
            //根据picker选中日期格式化时间并展示出来
            if (date == null) {
                return@TimePickerBuilder
            }
            //格式化时间
            val selected: String = DateUtil.getDateStr("yyyy年MM月dd日", date)
            // The flag captured when the picker was built decides which label gets the chosen
            // date.
            if (flag == "start") {
                binding!!.tvDateStart.setText(selected) //开始时间
            } else if (flag == "end") {
                binding!!.tvDateEnd.setText(selected) //结束时间
            }
        }
            .setTitleText(item)
            .setTitleSize(18)
            .setContentTextSize(16)
            .setSubmitColor(getResources().getColor(R.color.yellow_1))
            .setCancelColor(getResources().getColor(R.color.yellow_1))
            .setDividerColor(getResources().getColor(R.color.yellow_1))
            .setTitleBgColor(Color.WHITE)
            .setOutSideCancelable(false) //点击外部不可取消
            .isCyclic(false) //是否是无限滚动
            .setRangDate(startDate, endDate) // 起始终止年月日设定
            .setDate(selectedDate) // 设置选中项的日期
            .build()
        pvTime.show()
    }

    fun sendPkInfo() {
        val starttime: String = binding!!.tvDateStart.getText().toString()
        val endtime: String = binding!!.tvDateEnd.getText().toString()
        // Both labels are converted to yyyy-MM-dd for DateUtil.compareTo below; this runs before
        // the empty checks.
        val startDateStr: String =
            DateUtil.getDateStr("yyyy-MM-dd", DateUtil.parseDateStr2Millis("yyyy年MM月dd日", starttime))
        val endDateStr: String =
            DateUtil.getDateStr("yyyy-MM-dd", DateUtil.parseDateStr2Millis("yyyy年MM月dd日", endtime))
        if (starttime.length == 0) {
            ToastUtils.showToastBlackBg("请选择开始时间")
            return
        }
        if (endtime.length == 0) {
            ToastUtils.showToastBlackBg("请选择结束时间")
            return
        }
        // Only a -1 from DateUtil.compareTo(end, start) stops the request here.
        if (DateUtil.compareTo(endDateStr, startDateStr) == -1) {
            ToastUtils.showToastBlackBg(mActivity.getResources().getString(R.string.error_end_time))
            return
        }
        //0指定对象，1不指定对象
        if (TextUtils.equals("0", ispoint)) {
            // Assigned mode needs a non-empty opponent id; both the null case and the empty case
            // show the same prompt.
            if (toUserid == null) {
                ToastUtils.showToastBlackBg("请选择指定对象")
                return
            } else {
                if (TextUtils.equals("", toUserid)) {
                    ToastUtils.showToastBlackBg("请选择指定对象")
                    return
                }
            }
        } else if (TextUtils.equals("1", ispoint)) {
            // Unassigned mode sends an empty opponent id, which also keeps the !! below from
            // failing when no opponent was ever chosen.
            toUserid = ""
        }
        // The start day is sent from 00:00:00 and the end day up to 23:59:59, so a one-day PK
        // covers the whole day.
        val startUnix: Long = DateUtil.commonChangeUnixDate("yyyy年MM月dd日HH:mm:ss", starttime + "00:00:00")
        val endUnix: Long = DateUtil.commonChangeUnixDate("yyyy年MM月dd日HH:mm:ss", endtime + "23:59:59")
        val apiImpl: ApiImpl = ApiImpl()
        // Begins from the shared base request parameters, then adds the PK fields.
        val request: MutableMap<String, Any> = HttpReqParaCommon.getBasePhpRequest(mActivity)
        request.put("starttime", startUnix)
        request.put("endtime", endUnix)
        request.put("touserid", toUserid!!)
        request.put("ispoint", ispoint)
        request.put("activeid", activeid)
        request.put("fromType", fromType) //1.内部活动 2.外部活动
        val response: BaseCallBack<StartPkResponse> =
            object : BaseCallBack<StartPkResponse>(mActivity) {
                public override fun onSuccess(startPk: StartPkResponse) {
                    // Finishing and the toast run on the UI thread; failures are left to
                    // BaseCallBack, and this screen stays open.
                    runOnUiThread {
                        finish()
                        ToastUtils.showToastBlackBg("发起成功")
                    }
                }
            }
        apiImpl.startPk(response, request)
    }
}
