/*
 * Shows a signed-up activity's status page inside ActivitiesDetailActivity. It loads the activity
 * detail and the user's progress through two chained requests, caches both on the host activity,
 * and renders one of several card layouts chosen by completeFlag. The first request's success
 * starts the second, and only the second sets isLoadData, so a re-created view reuses the cached
 * responses instead of fetching again. Rendering fans out from updateView to disPlayInfo, which
 * picks a progress bar (ruletype "1") or a calendar (ruletype "2"/"3"), and to choujiang for the
 * prize list. One RxJava interval subscription drives the countdown text; it is replaced on each
 * countDownTime call and disposed in onDestroy.
 */
package com.lorrero.dascom.module_compete.sport_entries.fragment

import android.app.Activity
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.lorrero.dascom.lib_base.base.BaseFragment
import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.lib_base.sp.LoginInfoSp
import com.lorrero.dascom.lib_base.utils.CommonUtils
import com.lorrero.dascom.lib_base.utils.LogUtils
import com.lorrero.dascom.lib_base.widget.calender.Calendar
import com.lorrero.dascom.lib_base.widget.calender.calendarviewproject.simple.SignUpTime
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.sport_entries.PersonSignDetail
import com.lorrero.dascom.lib_http.response.sport_entries.UserActiveDataResponse
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_compete.R
import com.lorrero.dascom.module_compete.databinding.FragmentActivitiesStateBinding
import com.lorrero.dascom.module_compete.sport_entries.activity.ActivitiesDetailActivity
import com.lorrero.dascom.module_compete.sport_entries.adapter.ActivitiesHistoryAdapter
import com.lorrero.dascom.module_compete.sport_entries.adapter.CompeteItemActivitiesPrizeAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Every use of mActivity here is cast to ActivitiesDetailActivity, so the fragment can only be
 * hosted by that activity; any other host throws ClassCastException on the first cast.
 */
class ActivitiesStateFragment : BaseFragment(){
    lateinit var binding: FragmentActivitiesStateBinding
    /**
     * Holds the countdown ticker currently running; countDownTime disposes the previous one before
     * assigning, so at most one ticker updates the screen.
     */
    private var subscribe: Disposable? = null
    /**
     * Filled in onViewCreated before any updateView call, so the hint texts set from it in
     * updateView, disPlayProgress and disPlayInfo never get the empty default.
     */
    private var hint_upload: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentActivitiesStateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hint_upload  = mActivity.resources.getString(R.string.compete_pull_upload_data)
        val screenWidth = CommonUtils.getScreenWidth(mActivity)
        // Header image keeps a 1125:450 ratio to screen width; a 1080 px wide screen gives 1080 *
        // 450 / 1125 = 432 px.
        val height = screenWidth * 450 / 1125
        LogUtils.d("height："+height)
        // Layout params are only replaced when the computed height is positive; otherwise the XML
        // sizes stay.
        if (height>0){
            binding.ivPic.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                height
            )

            // The content block overlaps the picture, starting at five sixths of its height (432
            // gives 360). The cast assumes rlContent sits in a RelativeLayout.
            val layoutParams = binding.rlContent.layoutParams
            (layoutParams as RelativeLayout.LayoutParams).topMargin = height * 5 / 6

        }

        // Requests are made only when the host has not loaded yet and checkInitData passes;
        // otherwise the page renders from the responses already cached on the host, so coming back
        // to it costs no request.
        if (!(mActivity as ActivitiesDetailActivity).isLoadData && (mActivity as ActivitiesDetailActivity).checkInitData()){
            initPhpData()
        }else {
            val personSignDetail = (mActivity as ActivitiesDetailActivity).personSignDetail
            updateView(personSignDetail, (mActivity as ActivitiesDetailActivity).userActiveDataResponse)
        }
    }

    /**
     * Runs on every return to this page, so the host title is reset to index 0 whenever it becomes
     * visible.
     */
    override fun onResume() {
        super.onResume()
        (mActivity as ActivitiesDetailActivity).setTopTitle(0)
    }


    /**
     * First request of the chain: posts aid, stores the detail on the host, then starts the
     * progress request with it. Failures are left to BaseCallBack and the chain stops there.
     */
    private fun initPhpData(){
        val request = HttpReqParaCommon.getBasePhpRequest(mActivity)
        request.put("aid", (mActivity as ActivitiesDetailActivity).aid)
        ApiImpl().personSignDetail(object : BaseCallBack<PersonSignDetail>(mActivity) {
            override fun onSuccess(t: PersonSignDetail) {
                (mActivity as ActivitiesDetailActivity).personSignDetail = t
                initJavaData(t)
            }
        },request)
    }

    /**
     * Second request: aid is sent as signId, and the logged-in userId goes both into the map and
     * as a separate argument. isLoadData is set only here, after both responses are stored.
     */
    fun initJavaData(personSignDetail: PersonSignDetail) {
        val request = HttpReqParaCommon.getBasePhpRequest(mActivity)
        request.put("signId", (mActivity as ActivitiesDetailActivity).aid)
        request.put("userId", LoginInfoSp.getInstance(mActivity).userId.toString())

        ApiImpl().getUserActiveData(object : BaseCallBack<UserActiveDataResponse>(mActivity) {
            override fun onSuccess(t: UserActiveDataResponse) {

                (mActivity as ActivitiesDetailActivity).userActiveDataResponse = t
                (mActivity as ActivitiesDetailActivity).isLoadData = true

                updateView(personSignDetail, t)
            }
        }, request,LoginInfoSp.getInstance(mActivity).userId.toString())

    }


    /**
     * The header picture is always loaded; completeFlag then picks the cards. "1" shows the
     * not-started card counting down to start; "2"/"3" and "4" show the in-progress card; "5" and
     * "7" show the result card in different colours with the prize list; "6" shows the in-progress
     * card relabelled as the upload deadline; any other value hides all three cards.
     */
    fun updateView(personSignDetail: PersonSignDetail, userActiveDataResponse: UserActiveDataResponse) {
        GlideUtils.displayNormal(mActivity, binding.ivPic, personSignDetail.themepic)

        when(userActiveDataResponse.completeFlag){
            "1" -> {//未开始
                binding.cvNoStart.isVisible = true
                binding.cvStart.isVisible = false
                binding.cvResult.isVisible = false
                binding.tvHintNoStart.isVisible = true

                binding.tvName.text = "距离活动开始"
                countDownTime(binding.tvTime,userActiveDataResponse.countdownSecond)
                binding.tvState.text = "活动未开始"

            }
            "3" ,"2" -> {//挑战进行中


                // The hint lines below run after disPlayInfo, so they override the visibility it
                // chose (disPlayProgress can hide llStateHint); moving them before the call would
                // let it be hidden again.
                disPlayInfo(personSignDetail,userActiveDataResponse)

                binding.llStateHint.isVisible = true
                binding.tvDataRule1.isVisible = true
                binding.tvDataRule2.isVisible = true

                binding.tvDataRule1.text = userActiveDataResponse.content
                binding.tvDataRule2.text = hint_upload

                binding.tvState.text = "挑战进行中"


            }
            "4" -> {
                // Unlike "2"/"3", visibility of the hint lines is left as disPlayInfo set it.
                disPlayInfo(personSignDetail,userActiveDataResponse)
                binding.tvState.text = "挑战进行中"
            }
            "5" -> { // 挑战成功
                binding.cvNoStart.isVisible = false
                binding.cvStart.isVisible = false
                binding.cvResult.isVisible = true
                binding.tvHintNoStart.isVisible = false

                binding.tvResultTitle.text = "恭喜完成挑战"
                binding.tvResultTitle.setTextColor(resources.getColor(R.color.color_5fd790))
                binding.tvResultHint.text = userActiveDataResponse.content

                binding.tvResultHistoryMore.text = "查看挑战记录"
                binding.tvResultHistoryMore.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                // Opens the history page (host page 1).
                binding.tvResultHistoryMore.setOnClickListener { goHistoryPage() }

                binding.tvState.text = "挑战成功"
                choujiang(personSignDetail)
            }
            "6" -> {//活动已结束，距离上传数据截止
                // The label and hint settings below must follow disPlayInfo, which sets the
                // countdown label and the progress rows first; the countdown itself still runs on
                // countdownSecond.
                disPlayInfo(personSignDetail,userActiveDataResponse)

                binding.tvStartName.text = "距离上传数据截止"
                binding.llHasDataProgress.isVisible = false
                binding.llStateHint.isVisible  =true
                binding.tvDataRule1.text = userActiveDataResponse.content
                binding.tvDataRule2.text = hint_upload

                binding.tvState.text = "活动已结束"
                // Only flags "6" and "7" set this grey background here; other branches leave
                // tvState's background as it is.
                binding.tvState.setBackgroundResource(R.color.color_c8c8c8)
            }
            "7" -> { // 活动已结束，未完成挑战
                binding.cvNoStart.isVisible = false
                binding.cvStart.isVisible = false
                binding.cvResult.isVisible = true
                binding.tvHintNoStart.isVisible = false

                binding.tvResultTitle.text = "很遗憾，未完成挑战"
                binding.tvResultTitle.setTextColor(resources.getColor(R.color.color_f58c28))
                binding.tvResultHint.text = userActiveDataResponse.content

                binding.tvResultHistoryMore.text = "查看挑战记录"
                binding.tvResultHistoryMore.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                binding.tvResultHistoryMore.setOnClickListener { goHistoryPage() }


                binding.tvState.text = "活动已结束"
                binding.tvState.setBackgroundResource(R.color.color_c8c8c8)

                // The prize list is filled for both result outcomes, success ("5") and not
                // completed ("7").
                choujiang(personSignDetail)
            }
            else ->{
                binding.cvNoStart.isVisible = false
                binding.cvStart.isVisible = false
                binding.cvResult.isVisible = false

            }
        }
    }

    /**
     * Shows the prize RecyclerView with a copy of personSignDetail.lottery, so the adapter holds
     * its own list.
     */
    private fun choujiang(personSignDetail:PersonSignDetail) {
        binding.rvCj.isVisible = true

        val lottery = ArrayList<PersonSignDetail.lotteryBean>(personSignDetail.lottery)
        val cjAdapter = CompeteItemActivitiesPrizeAdapter(mActivity as Activity,lottery)
        binding.rvCj.adapter = cjAdapter
    }

    /**
     *  进度条
     */
    private fun disPlayProgress(personSignDetail:PersonSignDetail,userActiveDataResponse: UserActiveDataResponse) {
        // Switches the data area to the progress layout; the branches below then choose between
        // history rows and the rule hint.
        binding.llDataProgress.isVisible = true
        binding.llDataCalendar.isVisible = false
        binding.llStateHint.isVisible = false


        // History rows appear only when some steps or some distance are recorded; otherwise the
        // rule hint lines are shown instead.
        if (userActiveDataResponse.stepNumbers.toDouble() > 0 || userActiveDataResponse.stepDistances.toDouble() > 0) {
            binding.llHasDataProgress.isVisible = true
            var walkDates = userActiveDataResponse.walkDates
            // The list is cut to its first two entries once it has three or more (five dates give
            // two rows), so at most two rows are shown; the "more" link in disPlayInfo covers the
            // rest.
            if (walkDates.size >= 3) {
                walkDates = walkDates.subList(0, 2)
            }
            if (walkDates.size != 0) {
                val adapter = ActivitiesHistoryAdapter(walkDates,1)
                binding.rvHistory.adapter = adapter
                binding.llHasDataProgress.isVisible = true
                binding.llStateHint.isVisible = false
            }else{
                binding.llHasDataProgress.isVisible = false
                binding.llStateHint.isVisible = true
                binding.tvDataRule1.text = userActiveDataResponse.content
                binding.tvDataRule2.text = hint_upload
            }
        } else {
            binding.llHasDataProgress.isVisible = false
            binding.llStateHint.isVisible = true
            binding.tvDataRule1.text = userActiveDataResponse.content
            binding.tvDataRule2.text = hint_upload
        }

        // Percent of target: targetype "0" uses steps, "1" uses distance; 6000 steps of a 10000
        // target gives 60.0, shown as 60. Any parse exception leaves the bar unchanged, and other
        // target types give 0.
        try {
            val aa = when (personSignDetail.targetype) {
                "0" -> {
                    userActiveDataResponse.stepNumbers.toDouble() / personSignDetail.targetval.toDouble() * 100

                }
                "1" -> {
                    userActiveDataResponse.stepDistances.toDouble() / personSignDetail.targetval.toDouble() * 100

                }
                else -> 0
            }

            // ProgressBar clamps the value to its range, so an over-achieved target such as 120
            // shows as full.
            binding.progressbar.progress = aa.toInt()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Fills the in-progress card: countdown to the end, the unit and current value for the target
     * type, then progress or calendar by ruletype. A ruletype other than "1", "2" or "3" leaves
     * the data area as it was.
     */
    private fun disPlayInfo(personSignDetail: PersonSignDetail, userActiveDataResponse: UserActiveDataResponse){
        binding.cvNoStart.isVisible = false
        binding.cvStart.isVisible = true
        binding.cvResult.isVisible = false
        binding.tvHintNoStart.isVisible = false

        binding.tvStartName.text = "距离活动结束"
        countDownTime(binding.tvStartTime,userActiveDataResponse.countdownSecond)


        // Unit suffix for the target, empty for an unknown target type.
        val dwName = when (personSignDetail.targetype) {
            "0" -> {
                "步"
            }
            "1" -> {
                "km"
            }
            else -> {
                ""
            }
        }

        // Current value shown as the numerator; for an unknown target type it is an empty string.
        val hasTarget = when (personSignDetail.targetype) {
            "0" -> {
                userActiveDataResponse.stepNumbers
            }
            "1" -> {
                userActiveDataResponse.stepDistances
            }
            else -> {
                ""
            }
        }

        if (personSignDetail.ruletype == "1") {

            // Renders e.g. 6000 in large green, then /10000 with the unit.
            binding.tvStepTarget.text = Html.fromHtml("<big><font color='#5fd790'>${hasTarget}</font></big>/${personSignDetail.targetval}"+dwName)

            binding.llDataProgress.isVisible = true
            binding.llDataCalendar.isVisible = false
            binding.llStateHint.isVisible = false

            // disPlayProgress sets these visibilities again, so the three lines above are
            // overwritten by it.
            disPlayProgress(personSignDetail,userActiveDataResponse)

            // The history link shows when there are more dates than the two rows can hold, or when
            // completeFlag is "5", "6" or "7".
            if(userActiveDataResponse.walkDates.size > 2 || userActiveDataResponse.completeFlag == "5" || userActiveDataResponse.completeFlag == "6" || userActiveDataResponse.completeFlag == "7"){
                binding.tvHistoryMoreProgress.isVisible = true
            }else{
                binding.tvHistoryMoreProgress.isVisible = false
            }
            binding.tvHistoryMoreProgress.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            binding.tvHistoryMoreProgress.setOnClickListener { goHistoryPage() }

        } else if (personSignDetail.ruletype == "2" || personSignDetail.ruletype == "3") {
            binding.llDataProgress.isVisible = false
            binding.llDataCalendar.isVisible = true

            // Builds the day-rule text from ruleval and targetval; "3" adds the consecutive-days
            // wording.
            val dayRule = when(personSignDetail.ruletype){
                "2" -> "任意${personSignDetail.ruleval}天每日完成${personSignDetail.targetval}${dwName}"
                "3" -> "任意连续${personSignDetail.ruleval}天每日完成${personSignDetail.targetval}${dwName}"
                else -> ""
            }
            binding.tvRule.text = dayRule
            // Completed days over required days, e.g. 3 in green then /5.
            binding.tvHasDay.text = Html.fromHtml("<big><font color='#5fd790'>${userActiveDataResponse.completeDays}</font></big>/${personSignDetail.ruleval}")

            // Marks walked dates on the calendar and limits it to the activity period.
            displayCalendar(userActiveDataResponse)


            binding.llStateHint.isVisible = true
            binding.tvDataRule1.isVisible = false
            binding.tvDataRule2.isVisible = true

            binding.tvDataRule2.text = hint_upload
        }
    }
    /**
     * hdBegin and hdEnd are epoch seconds, turned into milliseconds and formatted as yyyy-MM-dd in
     * the device time zone.
     */
    private fun displayCalendar(userActiveDataResponse: UserActiveDataResponse) {
        val format = SimpleDateFormat("yyyy-MM-dd")
        try{
            val startTime = (userActiveDataResponse.hdBegin.toLong())*1000
            val endTime = (userActiveDataResponse.hdEnd.toLong())*1000
            val startStr = format.format(Date(startTime))
            val endStr = format.format(Date(endTime))

            SignUpTime.startTime = startTime
            SignUpTime.endTime = endTime



            // Splitting yyyy-MM-dd gives year, 1-based month and day, the form setRange takes.
            val startStrArr = startStr.split("-")
            val endStrArr = endStr.split("-")


            binding.calendarView.setRange(
                startStrArr[0].toInt(),
                startStrArr[1].toInt(),
                startStrArr[2].toInt(),
                endStrArr[0].toInt(),
                endStrArr[1].toInt(),
                endStrArr[2].toInt()
            )
            binding.calendarView.scrollToCurrent()
            binding.ivPre.setImageResource(R.drawable.base_calendar_left)
            binding.ivNext.setImageResource(R.drawable.base_calendar_right)

            // A range within one month dims the back arrow straight away.
            if (startStrArr[0].toInt() == endStrArr[0].toInt() && startStrArr[1].toInt() == endStrArr[1].toInt()){
                binding.ivPre.alpha = 0.5f
            }
            // Arrow alpha marks the edges: 0.5 when the shown month is the first (back arrow) or
            // last (forward arrow) month of the range.
            if (binding.calendarView.curYear == startStrArr[0].toInt() && binding.calendarView.curMonth == startStrArr[1].toInt()){
                binding.ivPre.alpha = 0.5f
            }
            if (binding.calendarView.curYear == endStrArr[0].toInt() && binding.calendarView.curMonth == endStrArr[1].toInt()){
                binding.ivNext.alpha = 0.5f
            }




            // Keeps the title and arrow dimming in step with paging; for a March–May range, March
            // dims back, May dims forward and April lights both.
            binding.calendarView.setOnMonthChangeListener { year, month, fromUser ->
                LogUtils.d("日期：$year-$month   $fromUser")
                val calendarDate = "${year}年${month}月"
                binding.tvCalendarDate.text = calendarDate
                if (year == startStrArr[0].toInt() && month == startStrArr[1].toInt()){
                    binding.ivPre.alpha = 0.5f
                    binding.ivNext.alpha = 1f
                }else if (year == endStrArr[0].toInt() && month == endStrArr[1].toInt()){
                    binding.ivPre.alpha = 1f
                    binding.ivNext.alpha = 0.5f
                }else{
                    binding.ivPre.alpha = 1f
                    binding.ivNext.alpha = 1f
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

        // Sets the title once for the month shown at start; later changes come from the listener.
        val calendarDate = "${binding.calendarView.curYear}年${binding.calendarView.curMonth}月"
        binding.tvCalendarDate.text = calendarDate
        binding.ivPre.setOnClickListener { binding.calendarView.scrollToPre(true) }
        binding.ivNext.setOnClickListener {binding.calendarView.scrollToNext(true) }

        // Scheme marks are keyed by the Calendar's string form, so two walk dates on the same day
        // end up as one entry.
        val map = HashMap<String, Calendar>()
        val walkDates = userActiveDataResponse.walkDates
        val currentTimeMillis = System.currentTimeMillis()
        // Each walk date is compared with today's formatted date to pass isToday.
        val todayStr = format.format(Date(currentTimeMillis))

        for (walkDate in walkDates) {

            val aLong = (walkDate.walkDate.toLong())*1000

            val dateStr = format.format(Date(aLong))
            val split = dateStr.split("-")


            // walkDate is epoch seconds, converted to ms and split into year, month and day like
            // the range bounds.
            val instanceCalendar = getSchemeCalendar(split[0].toInt(), split[1].toInt(), split[2].toInt(), todayStr == dateStr)

            map[getSchemeCalendar(split[0].toInt(), split[1].toInt(), split[2].toInt(), todayStr == dateStr).toString()] = instanceCalendar
        }

        // Hands all marks to the calendar in one call after the loop.
        binding.calendarView.setSchemeDate(map)
    }

    /**
     * Switches the host to its page 1, the history page.
     */
    private fun goHistoryPage() {
        (mActivity as ActivitiesDetailActivity).switchPage(1)
    }


    /**
     * timeStr is seconds; if it does not parse, the method returns and leaves the text and any
     * running ticker as they are. Ticks come every minute from time 0, and tick n shows the time
     * left after n minutes.
     */
    private fun countDownTime(textView:TextView,timeStr:String) {
        val time: Long = try {
            timeStr.toLong()*1000
        }catch (e:Exception){
            e.printStackTrace()
            return
        }

        // Disposes any earlier ticker so the not-started and in-progress countdowns never run
        // together.
        stopDownTime()
        subscribe = Observable.interval(0, 1,TimeUnit.MINUTES).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val d = time - 60 * 1000 * it
                LogUtils.d("剩余时间 :$d   $it")
                // At zero or below the ticker is disposed and the text shows 0 days, 0 hours, 0
                // minutes.
                if (d <= 0) {
                    stopDownTime()
                    textView.text = Html.fromHtml(
                        "<big><big><font color='#5fd790'><b>${0}</b></font></big></big><font color='#333333'> 天 </font>"  +
                                "<big><big><font color='#5fd790' font-size='60px'><b>${0}</b></font></big></big><font color='#333333'> 时 </font>" +
                                "<big><big><font color='#5fd790' size='60px'><b>${0}</b></font></big></big><font color='#333333'> 分 </font>")
                }


                // Splits milliseconds into whole days, hours and minutes; 90061 s = 90,061,000 ms
                // gives 1 day, 3,661,000 ms left, so 1 hour and 1 minute (seconds dropped).
                val oneDayTime = 24 * 60 * 60 * 1000
                val day = (d / oneDayTime).toInt()
                val dayS = (d % oneDayTime).toInt()
                val hour = dayS / (60 * 60 * 1000)
                // Minutes come from the remainder within the current hour, taken from d directly.
                val minuteS = (d % (60 * 60 * 1000)).toInt()
                val minute = minuteS / (60 * 1000)
                textView.text =
                    Html.fromHtml(
                        "<big><big><font color='#5fd790'><b>${day}</b></font></big></big><font color='#333333'> 天 </font>" +
                            "<big><big><font color='#5fd790' font-size='60px'><b>${hour}</b></font></big></big><font color='#333333'> 时 </font>" +
                                "<big><big><font color='#5fd790' size='60px'><b>${minute}</b></font></big></big><font color='#333333'> 分 </font>")
            }
    }

    /**
     * 结束倒计时
     */
    internal fun stopDownTime() {
        // Disposes only a ticker that exists and is still live.
        if (subscribe != null && !subscribe!!.isDisposed) {
            subscribe?.dispose()
        }

    }


    /**
     * Stops the ticker so it no longer writes to this fragment's views after destroy.
     */
    override fun onDestroy() {
        stopDownTime()
        super.onDestroy()
    }

    /**
     * Builds one marked date in the green scheme colour; for today's date it also changes
     * calendarView's text colours as a side effect.
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int, isToday: Boolean): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = Color.parseColor("#5fd791")

        if (isToday){
            binding.calendarView.setTextColor(Color.WHITE,Color.BLACK,Color.GRAY,Color.BLACK,Color.BLACK)
        }

        return calendar
    }


}
