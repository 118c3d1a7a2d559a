/*
 * Shows heart-rate statistics for one day, week or month, chosen by param1, around the anchor time
 * topTime. initData sends that time in seconds to the day, week or month endpoint. Its success
 * callback shows only the matching chart and passes the response to updateUi. updateUi fills the
 * max/min/average text, builds an empty slot list for the period, copies server records into slots
 * with equal record times, and feeds the list to the chart. The response's left and right counts
 * decide whether arrows, swipes or the calendar dialog may move topTime, and each move calls
 * initData again.
 */
package com.lorrero.dascom.module_health.version1.ui

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lorrero.dascom.lib_base.utils.DateUtil
import com.lorrero.dascom.lib_base.utils.DoubleClickUtils
import com.lorrero.dascom.lib_base.utils.LogUtils
import com.lorrero.dascom.lib_base.utils.PreferenceHelper
import com.lorrero.dascom.lib_base.utils.Utils
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.NewHeartDetailsResponse
import com.lorrero.dascom.lib_http.response.watch.MonthAndYear
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.lib_http.utils.DataParseUtil
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_health.R
import com.lorrero.dascom.module_health.databinding.FragmentHeartRateBinding
import com.lorrero.dascom.module_health.version1.view.CalendarDialog
import java.util.Calendar
import kotlin.math.abs

/**
 * Bundle keys written by newInstance and read back in onCreate, so the mode survives fragment
 * recreation.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * 心率详情（日、周、月）
 */
class HeartRateFragment : TW338HeartRate() {
    /**
     * Assigned in onCreateView; any access before that throws, which is why listeners are only
     * wired from onViewCreated onwards.
     */
    lateinit var binding: FragmentHeartRateBinding
    /**
     * Anchor time in milliseconds, starting at the current moment. Every arrow, swipe or calendar
     * pick replaces it and then requests that period again.
     */
    var topTime = Calendar.getInstance().timeInMillis
    /**
     * Copied from the latest response in updateUi. A value above 0 allows stepping back (left) or
     * forward (right). Both start at 0, so nothing can move until the first response arrives.
     */
    private var left = 0
    private var right = 0
    /**
     * Minimum horizontal travel in pixels for a swipe to count, converted from 60dp, so the real
     * pixel value depends on screen density.
     */
    private val SWIPE_THRESHOLD = Utils.dp2Px(60f) //滑动距离的最小阈值
    private var startX = 0f
    private var startY = 0f
    /**
     * Created only in showCalendar. The monthAndYear callbacks write into it, so those requests
     * must follow showCalendar, as the calendar click does.
     */
    lateinit var calendarDialog : CalendarDialog

    /**
     * param1 picks the mode: "1" day, "2" week, "3" month. Any other value makes initData send no
     * request.
     */
    var param1: String? = null
    var param2: String? = null

    /**
     * Slot lists built by updateUi for each mode. The chart click and slide callbacks index into
     * them with !!, so they rely on a response for that mode having arrived first.
     */
    private var dayBeans : ArrayList<NewHeartDetailsResponse.ListBean>? = null
    private var weekBeans : ArrayList<NewHeartDetailsResponse.ListBean>? = null
    private var monthBeans : ArrayList<NewHeartDetailsResponse.ListBean>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentHeartRateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initListener()
        initData(topTime)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        disconnectBLE()
    }

    /**
     * In day mode, reads the bound device type from preferences. The empty default means a missing
     * key hides the measure row, and only "TW338" shows it and hands its text views to initView.
     */
    fun initListener(){
        if ("1" == param1){//手表连接设备
            val deviceType = PreferenceHelper.getSpData("device_bind_ble.sp", "bind_ble_pedometer", "") as String
            if ("TW338" == deviceType){
                binding.rlMeasure.visibility = View.VISIBLE
                binding.tvDeviceDesc1.text = "您正在使用TW338手环"
                binding.tvMeasure.text = "立即连接"
                initView(binding.tvDeviceDesc1,binding.tvMeasure,this@HeartRateFragment)
            }else{
                binding.rlMeasure.visibility = View.GONE
            }
        }

        // The click is debounced, then the dialog opens and its flag data is requested: day and
        // week modes both use the day request, and month mode uses the year request.
        binding.ivCalendar.setOnClickListener {
            if (DoubleClickUtils.isFastDoubleClick()){
                return@setOnClickListener
            }
            showCalendar()
            if ("1" == param1){
                requestDataDateDay(topTime)
            }else if ("2" == param1){
                requestDataDateDay(topTime)
            }else if ("3" == param1){
                requestDataDateYear(topTime)
            }
        }
        initData(topTime)
        // Each chart callback receives an index into the matching slot list, and the slot at that
        // index fills the detail text with the mode's type code.
        binding.heartDayView.setDayClickAction {
            setDaySelectData(dayBeans!![it], 1)
        }
        binding.heartDayView.setDaySlidingAction {
            setDaySelectData(dayBeans!![it], 1)
        }
        binding.heartWeekView.setWeekClickAction {
            setDaySelectData(weekBeans!![it], 2)
        }
        binding.heartWeekView.setWeekSlidingAction {
            setDaySelectData(weekBeans!![it], 2)
        }
        binding.heartMonthView.setMonthClickAction(){
            setDaySelectData(monthBeans!![it], 3)
        }
        binding.heartMonthView.setMonthSlidingAction {
            setDaySelectData(monthBeans!![it], 3)
        }

        // Records the start point on down and measures the displacement on up or cancel. Returning
        // true consumes the whole gesture, so the container keeps receiving the move and up
        // events.
        binding.llHasData.setOnTouchListener { _, event ->
            when(event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startX = event.x
                    startY = event.y
                }
                MotionEvent.ACTION_MOVE -> { }
                MotionEvent.ACTION_UP -> {
                    handleSwipe(event.x - startX, event.y - startY)
                }
                MotionEvent.ACTION_CANCEL -> {
                    handleSwipe(event.x - startX, event.y - startY)
                }
            }
            true
        }
    }

    /**
     * Example: deltaX = -200, deltaY = 30, threshold 180px at 3x density. The move is mostly
     * horizontal and long enough, so it counts as a left swipe and, if right > 0, advances one
     * day, week or month. A right swipe steps back, like the left arrow.
     */
    private fun handleSwipe(deltaX: Float, deltaY: Float) {
        // 过滤掉垂直滑动
        if (abs(deltaX) > abs(deltaY) && abs(deltaX) > SWIPE_THRESHOLD) {
            if (deltaX < 0) {//向左滑
                if (right > 0){
                    val calendar = Calendar.getInstance()
                    calendar.setTimeInMillis(topTime)
                    if ("1" == param1){
                        calendar.add(Calendar.DAY_OF_YEAR, 1)
                    }else if ("2" == param1){
                        calendar.add(Calendar.WEEK_OF_YEAR, 1)
                    }else if ("3" == param1){
                        calendar.add(Calendar.MONTH, 1)
                    }
                    // topTime is updated before initData, so the next swipe or arrow starts from
                    // the new anchor.
                    topTime = calendar.timeInMillis
                    initData(topTime)
                }
            } else if (deltaX > 0) {//向右滑
                if (left > 0){
                    val calendar = Calendar.getInstance()
                    calendar.setTimeInMillis(topTime)
                    if ("1" == param1){
                        calendar.add(Calendar.DAY_OF_YEAR, -1)
                    }else if ("2" == param1){
                        calendar.add(Calendar.WEEK_OF_YEAR, -1)
                    }else if ("3" == param1){
                        calendar.add(Calendar.MONTH, -1)
                    }
                    topTime = calendar.timeInMillis
                    initData(topTime)
                }
            }
        }
    }

    /**
     * 获取日、周、月数据
     */
    fun initData(time: Long){
        LogUtils.d("初始化数据：$param1")
        // Each branch builds the shared request map and adds "day" as whole seconds. For example,
        // 1700000000123 ms becomes 1700000000. Week and month modes also hide the measure row.
        if ("1" == param1){
            val javaRequest = HttpReqParaCommon.getJavaRequest(mActivity)
            javaRequest["day"] = time / 1000
            ApiImpl().newHeartDayDetails(object : BaseCallBack<NewHeartDetailsResponse>(mActivity,  false){
                override fun onSuccess(t: NewHeartDetailsResponse) {
                    binding.heartDayView.visibility = View.VISIBLE
                    binding.heartWeekView.visibility = View.GONE
                    binding.heartMonthView.visibility = View.GONE
                    updateUi(t,time)
                }
            }, javaRequest)
        }else if ("2" == param1){
            binding.rlMeasure.visibility = View.GONE
            val javaRequest = HttpReqParaCommon.getJavaRequest(mActivity)
            javaRequest["day"] = time / 1000
            ApiImpl().newHeartWeekDetails(object : BaseCallBack<NewHeartDetailsResponse>(mActivity,  false){
                override fun onSuccess(t: NewHeartDetailsResponse) {
                    binding.heartDayView.visibility = View.GONE
                    binding.heartWeekView.visibility = View.VISIBLE
                    binding.heartMonthView.visibility = View.GONE
                    updateUi(t,time)
                }
            }, javaRequest)
        }else if ("3" == param1){
            binding.rlMeasure.visibility = View.GONE
            val javaRequest = HttpReqParaCommon.getJavaRequest(mActivity)
            javaRequest["day"] = time / 1000
            ApiImpl().newHeartMonthDetails(object : BaseCallBack<NewHeartDetailsResponse>(mActivity,  false){
                override fun onSuccess(t: NewHeartDetailsResponse) {
                    binding.heartDayView.visibility = View.GONE
                    binding.heartWeekView.visibility = View.GONE
                    binding.heartMonthView.visibility = View.VISIBLE
                    updateUi(t,time)
                }
            }, javaRequest)
        }
    }

    /**
     * Runs on each successful response. It sets the title and date range, then the summary, detail
     * row, chart slots, banner and navigation state, in that order.
     */
    fun updateUi(t: NewHeartDetailsResponse, time: Long){
        if ("1" == param1){
            binding.tvDataTitle.text = "日统计"
            binding.tvCalendarTime.text = DateUtil.getTimeIsYear(time)
        }else if ("2" == param1){
            binding.tvDataTitle.text = "周统计"
            // The week label joins the formatted week start with the week end shown as month and
            // day only.
            val weekStartAndEnd = DateUtil.getWeekStartAndEnd(time)
            binding.tvCalendarTime.text =
                DateUtil.getTimeIsYear(weekStartAndEnd[0]) + "-" + DateUtil.formatTime1(weekStartAndEnd[1],"MM月dd日")
        }else if ("3" == param1){
            binding.tvDataTitle.text = "月统计"
            binding.tvCalendarTime.text = DateUtil.getMoth(time)
        }

        // A value of 0 is shown as "--" rather than a number.
        val max = t.getMax()
        binding.tvMaxValue.text = if (max == 0) "--" else t.getMax().toString()
        val min = t.getMin()
        binding.tvMinValue.text = if (min == 0) "--" else t.getMin().toString()
        val avg = t.getAvg()
        binding.tvAverageValue.text = if (avg == 0) "--" else t.getAvg().toString()
        // A null or empty list hides the detail row and shows the no-data view. Otherwise the last
        // record in the list is preselected for the detail text.
        if(null == t.getList() || t.getList().isEmpty()){
            binding.llHeartNum.visibility = View.GONE
            binding.tvTime.visibility = View.GONE
            binding.tvFrom.visibility = View.GONE
            binding.tvNoData.visibility = View.VISIBLE
        }else{
            binding.llHeartNum.visibility = View.VISIBLE
            binding.tvTime.visibility = View.VISIBLE
            binding.tvFrom.visibility = View.VISIBLE
            binding.tvNoData.visibility = View.GONE
            if ("1" == param1){
                binding.tvFrom.visibility = View.VISIBLE
                setDaySelectData(t.getList()[t.getList().size - 1], 1)
            }else if ("2" == param1){
                binding.tvFrom.visibility = View.GONE
                setDaySelectData(t.getList()[t.getList().size - 1], 2)
            }else if ("3" == param1){
                binding.tvFrom.visibility = View.GONE
                setDaySelectData(t.getList()[t.getList().size - 1], 3)
            }
        }

        // Day mode: each record time is rounded down to its minute by formatting and reparsing
        // "yyyy-MM-dd HH:mm". A record at 08:15:42 therefore matches the 08:15 slot and replaces
        // it. The loop checks every slot against every record.
        if ("1" == param1){
            dayBeans = setDayCustomLine(time)
            for (j in dayBeans!!.indices){
                for (i in t.getList().indices){
                    var stepTime = DateUtil.parseDateStr2Millis("yyyy-MM-dd HH:mm", DateUtil.getDateStr("yyyy-MM-dd HH:mm", t.getList()[i].getRecordTime().toInt() * 1000L)) / 1000
                    if (dayBeans!![j].getRecordTime() != null && dayBeans!![j].getRecordTime().toInt() == stepTime.toInt() ){
                        dayBeans!![j] = t.getList()[i]
                    }
                }
            }
            binding.heartDayView.setCurrentCount(dayBeans)
        }else if ("2" == param1){
            // Week and month compare raw record times, so a record fills a slot only when its time
            // exactly equals that slot's parsed date.
            weekBeans = setWeekCustomLine(time)
            for (j in weekBeans!!.indices){
                for (i in t.getList().indices){
                    if (weekBeans!![j].getRecordTime() == t.getList()[i].getRecordTime()){
                        weekBeans!![j] = t.getList()[i]
                    }
                }
            }
            binding.heartWeekView.setCurrentCount(weekBeans)
        }else if ("3" == param1){
            monthBeans = setMonthCustomLine(time)
            for (j in monthBeans!!.indices){
                for (i in t.getList().indices){
                    if (monthBeans!![j].getRecordTime() == t.getList()[i].getRecordTime()){
                        monthBeans!![j] = t.getList()[i]
                    }
                }
            }
            binding.heartMonthView.setCurrentCount(monthBeans)
        }

        // Requires the host activity to be HeartRateActivity. The banner is shown only when its
        // recon list is non-null and non-empty, and hidden otherwise.
        if ((mActivity as HeartRateActivity).getRecon() != null){
            val recon = (mActivity as HeartRateActivity).getRecon()
            if (recon != null){
                if (recon.size > 0){
                    binding.llBanner.visibility = View.VISIBLE
                    (mActivity as HeartRateActivity).initBanner(binding.banner, recon)
                }else{
                    binding.llBanner.visibility = View.GONE
                }
            }
        }else{
            binding.llBanner.visibility = View.GONE
        }

        // Arrow icons are drawn at half alpha when that direction has a count of 0, and at full
        // alpha when it is above 0.
        left = t.getLeft().toInt()
        right = t.getRight().toInt()
        if (left > 0){
            binding.ivCalendarLeft.alpha = 1f
        }else{
            binding.ivCalendarLeft.alpha = 0.5f
        }
        if (right > 0){
            binding.ivCalendarRight.alpha = 1f
        }else{
            binding.ivCalendarRight.alpha = 0.5f
        }
        // Listeners are set again on each response. They read left, right and topTime when
        // clicked, not when set, so they always use the latest values.
        binding.ivCalendarLeft.setOnClickListener {
            if (left > 0) {
                val calendar = Calendar.getInstance()
                calendar.setTimeInMillis(topTime)
                if ("1" == param1){
                    calendar.add(Calendar.DAY_OF_YEAR, -1)
                }else if ("2" == param1){
                    calendar.add(Calendar.WEEK_OF_YEAR, -1)
                }else if ("3" == param1){
                    calendar.add(Calendar.MONTH, -1)
                }
                topTime = calendar.getTimeInMillis()
                initData(topTime)
            }
        }
        binding.ivCalendarRight.setOnClickListener {
            if (right > 0) {
                val calendar = Calendar.getInstance()
                calendar.setTimeInMillis(topTime)
                if ("1" == param1){
                    calendar.add(Calendar.DAY_OF_YEAR, 1)
                }else if ("2" == param1){
                    calendar.add(Calendar.WEEK_OF_YEAR, 1)
                }else if ("3" == param1){
                    calendar.add(Calendar.MONTH, 1)
                }
                topTime = calendar.timeInMillis
                initData(topTime)
            }
        }
    }

    /**
     * Type 1 shows a single value and an HH:mm time. Types 2 and 3 show a min-max range, for
     * example min 62.0 and max 118.0 give "62-118", with an MM-dd date. listBean must be non-null,
     * and for types 2 and 3 min and max must be non-null too.
     */
    private fun setDaySelectData(listBean: NewHeartDetailsResponse.ListBean?, type: Int){
        binding.tvFrom.setText("数据来源：${listBean!!.deviceType}")
        when(type){
            1 ->{//日
                binding.tvValue.setText(listBean!!.value.toString())
                // recordTime is in seconds. Multiplying by 1000L gives a Long millisecond value
                // for formatting.
                binding.tvTime.text = DateUtil.getDateStr("HH:mm",listBean!!.recordTime.toInt()*1000L)
            }
            2 ->{//周
                binding.tvValue.setText(listBean!!.min!!.toInt().toString() + "-" + listBean!!.max!!.toInt().toString())
                binding.tvTime.text = DateUtil.getDateStr("MM-dd",listBean!!.recordTime.toInt()*1000L)
            }
            3 ->{//月
                binding.tvValue.setText(listBean!!.min!!.toInt().toString() + "-" + listBean!!.max!!.toInt().toString())
                binding.tvTime.text = DateUtil.getDateStr("MM-dd",listBean!!.recordTime.toInt()*1000L)
            }
        }
    }



    /**
     * Sends heartType "1" with the anchor time in seconds. The response list and its left/right
     * counts go straight to the open calendar dialog.
     */
    fun requestDataDateDay(time: Long) {
        val service = ApiImpl()
        val javaRequest = HttpReqParaCommon.getJavaRequest(mActivity)
        javaRequest["heartType"] = "1"
        javaRequest["day"] = time / 1000
        service.monthAndYear(object : BaseCallBack<MonthAndYear>(mActivity) {
            override fun onSuccess(t: MonthAndYear) {
                calendarDialog.updateFlagData(t.list, t.left, t.right)
            }
        }, javaRequest)
    }

    /**
     * Same request as requestDataDateDay, but with heartType "2", which the calendar click uses in
     * month mode.
     */
    fun requestDataDateYear(time: Long) {
        val service = ApiImpl()
        val javaRequest = HttpReqParaCommon.getJavaRequest(mActivity)
        javaRequest["heartType"] = "2"
        javaRequest["day"] = time / 1000
        service.monthAndYear(object : BaseCallBack<MonthAndYear>(mActivity) {
            override fun onSuccess(t: MonthAndYear) {
                calendarDialog.updateFlagData(t.list, t.left, t.right)
            }
        }, javaRequest)
    }

    /**
     * A new dialog is built on each call, using the mode, this fragment and the host activity's
     * start time. Its window sits at the bottom with the slide animation and wheel background.
     */
    private fun showCalendar() {
        calendarDialog = CalendarDialog(mActivity, param1, this, null, (mActivity as HeartRateActivity).getStartTime())
        val window = calendarDialog.getWindow()
        if (window != null) {
            window.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        }
        if (window != null) {
            window.setWindowAnimations(R.style.AnimBottom)
        }
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.wheel_bg)
        }
        calendarDialog.show()
        // The picked time is loaded first and then stored in topTime. initData uses its argument
        // and the arrow listeners read topTime only at click time, so this order is harmless.
        calendarDialog.selectTime {
            var time = it
            initData(time)
            topTime = it
        }
    }

    /**
     * Compares the touch point with the global bounds of the visible chart and the data container.
     * Every path returns false, so the event is never reported as consumed. ev is dereferenced
     * with !! only when one of the charts is visible.
     */
    fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val viewr1 = Rect()
        val viewr2 = Rect()
        val viewr3 = Rect()
        val viewr4 = Rect()
        binding.heartDayView.getGlobalVisibleRect(viewr1)
        binding.heartWeekView.getGlobalVisibleRect(viewr2)
        binding.heartMonthView.getGlobalVisibleRect(viewr3)
        binding.llHasData.getGlobalVisibleRect(viewr4)
        if (binding.heartDayView.visibility == View.VISIBLE){ //日视图
            if (viewr1.contains(ev!!.x.toInt(), ev.y.toInt())) return false
            else {
                viewr4.contains(ev.x.toInt(), ev.y.toInt())
                return false
            }
        }else if (binding.heartWeekView.visibility == View.VISIBLE){ //周视图
            if (viewr2.contains(ev!!.x.toInt(), ev.y.toInt())) return false
            else {
                viewr4.contains(ev.x.toInt(), ev.y.toInt())
                return false
            }
        }else if (binding.heartMonthView.visibility == View.VISIBLE){ //月视图
            if (viewr3.contains(ev!!.x.toInt(), ev.y.toInt())) return false
            else {
                viewr4.contains(ev.x.toInt(), ev.y.toInt())
            }
        }
        return false
    }

    /*=====================================================日统计-自定义数据载体（一天1441条数据）=======================================*/
    @SuppressLint("SuspiciousIndentation")
    private fun setDayCustomLine(selectTime: Long) : ArrayList<NewHeartDetailsResponse.ListBean>{
        // Builds one empty slot per minute of the selected day: hours 0 to 23 times 60 gives 1440,
        // plus a single entry for h == 24, 1441 in all. Hour and minute are zero-padded below 10,
        // so h = 7, i = 5 gives " 07:05". Each slot holds its time in seconds, with zero values
        // and an empty device type.
        val beginTime: String = DateUtil.getDateStr("yyyy-MM-dd", selectTime)
        var customStepList = arrayListOf<NewHeartDetailsResponse.ListBean>()
        val hours = 24
        val minutes = 60
        for (h in 0.. hours){
            if (h < 10){
                for (i in 0.. minutes - 1){
                    var time = ""
                    if (i < 10){
                        time = "$beginTime 0$h:0$i"
                    }else{
                        time = "$beginTime 0$h:$i"
                    }
                    var stepTime = DateUtil.parseDateStr2Millis("yyyy-MM-dd HH:mm", time) / 1000
                    var customStep = NewHeartDetailsResponse.ListBean(stepTime.toInt(), 0, 0, 0, 0, 0, "")
                        customStepList.add(customStep)
                }
            }else if (h == 24){
                var stepTime = DateUtil.parseDateStr2Millis("yyyy-MM-dd HH:mm", "$beginTime 0$h:00") / 1000
                var customStep = NewHeartDetailsResponse.ListBean(stepTime.toInt(), 0, 0, 0, 0, 0, "")
                customStepList.add(customStep)
            }else{
                for (i in 0.. minutes - 1){
                    var time = ""
                    if (i < 10){
                        time = "$beginTime $h:0$i"
                    }else {
                        time = "$beginTime $h:$i"
                    }
                    var stepTime = DateUtil.parseDateStr2Millis("yyyy-MM-dd HH:mm", time) / 1000
                    var customStep = NewHeartDetailsResponse.ListBean(stepTime.toInt(), 0, 0, 0, 0, 0, "")
                    customStepList.add(customStep)
                }
            }
        }
        return customStepList
    }

    /*====================================================周统计-自定义数据载体（一周7条数据）=======================================*/
    private fun setWeekCustomLine(selectTime: Long) : ArrayList<NewHeartDetailsResponse.ListBean>{
        // Splits the selected date into year, month and day, passing the month minus one, and gets
        // the week's dates. Each date is parsed with a day-only pattern into a zeroed slot, one
        // per returned date.
        val beginTime: String = DateUtil.getDateStr("yyyy-MM-dd", selectTime)
        val beginTimeArr = beginTime.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        var customStepList = arrayListOf<NewHeartDetailsResponse.ListBean>()
        val dateList =
            DateUtil.getWeekDates(DataParseUtil.StringToInt(beginTimeArr[0]), (DataParseUtil.StringToInt(beginTimeArr[1]) - 1), DataParseUtil.StringToInt(beginTimeArr[2]))
        for (h in dateList.indices){
            var stepTime = DateUtil.parseDateStr2Millis("yyyy年MM月dd日", "${dateList[h]}") / 1000
            var customStep = NewHeartDetailsResponse.ListBean(stepTime.toInt(), 0, 0, 0, 0, 0, "")
            customStepList.add(customStep)
        }
        return customStepList
    }

    /*=========================================================月统计-自定义数据载体（每月的天数30天、31条数据，以具体日期为准）===========================================*/
    private fun setMonthCustomLine(selectTime: Long) : ArrayList<NewHeartDetailsResponse.ListBean>{
        val beginTime: String = DateUtil.getDateStr("yyyy-MM-dd", selectTime)
        val beginTimeArr = beginTime.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        var customStepList = arrayListOf<NewHeartDetailsResponse.ListBean>()
        val dateList =
            DateUtil.getMonthDates(DataParseUtil.StringToInt(
                beginTimeArr[0]), DataParseUtil.StringToInt(beginTimeArr[1]) - 1)
        for (h in dateList.indices){
            // The month date strings are parsed with a pattern that starts with the year, so the
            // year is put in front of each one before parsing.
            var stepTime = DateUtil.parseDateStr2Millis("yyyy年MM月dd日", beginTimeArr[0] + "年${dateList[h]}") / 1000
            var customStep = NewHeartDetailsResponse.ListBean(stepTime.toInt(), 0, 0, 0, 0, 0, "")
            customStepList.add(customStep)
        }
        return customStepList
    }

    /**
     * Puts both parameters into the arguments Bundle, so onCreate restores the same mode whenever
     * the fragment is recreated.
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            HeartRateFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
