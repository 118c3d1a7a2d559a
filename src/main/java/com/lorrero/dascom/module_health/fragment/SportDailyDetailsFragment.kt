/*
 * Loads one week of step data at a time from newSportDailyDetail and shows one day of it. topTime,
 * in milliseconds, marks the day to show; reload asks for the week that holds it whenever the
 * fragment resumes while visible or is shown again, and loadWeek moves topTime only after a
 * successful answer. updateUi keeps the neighbouring week times left and right for the arrows and
 * the swipe, works out the day index and hands it to showDay, which the chart's tap and slide
 * listeners also call.
 */
package com.lorrero.dascom.module_health.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorrero.dascom.lib_base.base.BaseFragment
import com.lorrero.dascom.lib_base.sp.LoginInfoSp
import com.lorrero.dascom.lib_base.utils.DateUtil
import com.lorrero.dascom.lib_base.utils.NetworkUtils
import com.lorrero.dascom.lib_base.utils.ToastUtils
import com.lorrero.dascom.lib_base.utils.Utils
import com.lorrero.dascom.lib_base.widget.healthdata.StepWeekView
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.NewSportDailyResponse
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.module_health.adapter.ItemNewSportStepAdapter
import com.lorrero.dascom.module_health.databinding.FragmentSportDailyBinding
import java.util.Calendar
import kotlin.math.abs

/**
 * Day page of the step details: the week of the chosen day as a bar chart (a tap or slide picks a
 * day), and for the picked day its steps against the goal, distance, calories, step labels and
 * the morning/evening goals. The arrows and a sideways swipe move to the previous or next week
 * the server names (left/right, epoch seconds; 0 when there is none).
 */
class SportDailyDetailsFragment : BaseFragment() {
    private lateinit var binding: FragmentSportDailyBinding
    private var userid = 0
    /**
     * Starts at the current time, so the first load shows this week; afterwards it holds the time
     * of the last week that loaded, in milliseconds.
     */
    private var topTime: Long = Calendar.getInstance().timeInMillis
    /**
     * Epoch seconds of the previous and next week as the server gave them; both are 0 until a week
     * loads, and loadWeek ignores 0.
     */
    private var left = 0
    private var right = 0
    /**
     * Days of the loaded week; showDay checks every index against this list before reading it.
     */
    private var days: List<NewSportDailyResponse.ListBean> = ArrayList()
    private var startX = 0f
    private var startY = 0f
    /**
     * The least sideways travel, 60 dp in pixels, for a touch on the day area to count as a swipe.
     */
    private val swipeThreshold = Utils.dp2Px(60f)
    /**
     * Follows onHiddenChanged so that onResume does not reload a page that is hidden.
     */
    private var fragmentHidden = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSportDailyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userid = LoginInfoSp.getInstance(mActivity).userId
        binding.rvFlag.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        binding.inDailyAdvert.root.visibility = View.GONE
        binding.dailyPreDate.setOnClickListener { loadWeek(left) }
        binding.dailyNextDate.setOnClickListener { loadWeek(right) }
        binding.stepBarChart.setWeekClickAction(StepWeekView.WeekClickListener { showDay(it) })
        binding.stepBarChart.setWeekSlidingAction(StepWeekView.WeekSlidingListener { showDay(it) })
        binding.rlSelectDaily.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startX = event.x
                    startY = event.y
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    val dx = event.x - startX
                    // The move counts only if it is more sideways than vertical and longer than
                    // the threshold; where 60 dp is 180 px, dx = -200 with a vertical move of 40
                    // loads the right (next) week.
                    if (abs(dx) > abs(event.y - startY) && abs(dx) > swipeThreshold) {
                        loadWeek(if (dx < 0) right else left)
                    }
                }
            }
            // Returning true takes every event, so the area keeps receiving the ACTION_UP that
            // follows its ACTION_DOWN.
            true
        }
    }

    override fun onResume() {
        super.onResume()
        if (!fragmentHidden) {
            reload()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        fragmentHidden = hidden
        if (!hidden) {
            reload()
        }
    }

    private fun reload() {
        if (NetworkUtils.isConnected()) {
            // topTime is in milliseconds; the API takes seconds.
            loadWeek((topTime / 1000).toInt())
        } else {
            showNoData()
            ToastUtils.showCommonToastBg("设备无网络，请检查")
        }
    }

    /**
     * Loads the week holding the day at time (epoch seconds); 0 or less means there is no such week.
     */
    fun loadWeek(time: Int) {
        // Stops the arrows and the swipe at the ends, where left or right is 0.
        if (time <= 0) return
        ApiImpl().newSportDailyDetail(object : BaseCallBack<NewSportDailyResponse>(mActivity, true) {
            override fun onSuccess(t: NewSportDailyResponse) {
                // topTime moves only on success, so after a failed request reload still asks for
                // the week that last loaded.
                topTime = time * 1000L
                updateUi(t)
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                showNoData()
            }
        }, userid, time)
    }

    private fun showNoData() {
        binding.inNoPlaceholder.root.visibility = View.VISIBLE
        binding.llHaveData.visibility = View.GONE
    }

    private fun updateUi(t: NewSportDailyResponse) {
        // A missing neighbour becomes 0, which dims its arrow and makes loadWeek ignore it.
        left = t.left ?: 0
        right = t.right ?: 0
        binding.dailyPreDate.alpha = if (left > 0) 1f else 0.5f
        binding.dailyNextDate.alpha = if (right > 0) 1f else 0.5f
        days = t.list ?: ArrayList()
        if (days.isEmpty()) {
            showNoData()
            return
        }
        binding.inNoPlaceholder.root.visibility = View.GONE
        binding.llHaveData.visibility = View.VISIBLE
        // The day of topTime within the week, else the last day with steps.
        val topDay = DateUtil.getDateStr("yyyyMMdd", topTime)
        // Days are matched as yyyyMMdd strings, so the time of day in walkDate does not matter; a
        // topTime on a Wednesday picks that Wednesday's index.
        var index = days.indexOfFirst { DateUtil.getDateStr("yyyyMMdd", (it.walkDate ?: 0) * 1000L) == topDay }
        if (index < 0) index = StepWeekView.findLastNonZeroIndex(days)
        // When no day has steps either, the last day of the week is shown.
        if (index < 0) index = days.size - 1
        // The chart takes taps only up to its lastIndex: the last day that may be chosen (the last
        // that has come, or has steps); the shown day is the selection (showDay).
        val today = DateUtil.getDateStr("yyyyMMdd", System.currentTimeMillis())
        // yyyyMMdd strings sort like dates, so "<= today" finds the last day that is today or
        // earlier; -1 when the whole week lies ahead.
        val lastCome = days.indexOfLast { DateUtil.getDateStr("yyyyMMdd", (it.walkDate ?: 0) * 1000L) <= today }
        // Taking the maximum with index keeps the shown day tappable even when it lies after today
        // and has no steps.
        val last = maxOf(lastCome, StepWeekView.findLastNonZeroIndex(days), index)
        binding.stepBarChart.setCurrentCount(days, days[index].targetSteps ?: 0, last)
        showDay(index)
    }

    private fun showDay(index: Int) {
        // Drops indices outside the loaded week, such as those from a chart that still shows a
        // longer week.
        if (index < 0 || index >= days.size) return
        val day = days[index]
        binding.stepBarChart.setSelectIndex(index)
        binding.dailyDate.text = DateUtil.getDateStr("yyyy年MM月dd日", (day.walkDate ?: 0) * 1000L)
        val steps = day.stepNumber ?: 0
        val target = day.targetSteps ?: 0
        binding.dailyStepNum.text = steps.toString()
        binding.tvStepDailyNum.text = steps.toString()
        binding.tvStepTargetNum.text = target.toString()
        // A missing target becomes 0 and is passed as the bar's maximum as it is.
        binding.progressStep.setMaxCount(target.toFloat())
        binding.progressStep.setCurrentCount(steps.toFloat())
        // A null walkDetail sets distance and calories to "0", their comparison texts to empty,
        // and gives the label row an adapter with no labels.
        day.walkDetail.let { walk ->
            binding.mileageKmNum.text = walk?.stepDistance ?: "0"
            binding.mileageRunway.text = walk?.stepDistanceQuite ?: ""
            binding.consumeKcalNum.text = walk?.kcal ?: "0"
            binding.consumeChickenLegs.text = walk?.kcalQuite ?: ""
            binding.rvFlag.adapter = ItemNewSportStepAdapter(walk?.stepsLabel ?: ArrayList())
        }
        val zm = day.zmDetail
        // The morning and evening block shows only when the day has zmDetail; a status of 1 reads
        // 已达成, any other value, null included, reads 未达成.
        if (zm == null) {
            binding.llStepZm.visibility = View.GONE
        } else {
            binding.llStepZm.visibility = View.VISIBLE
            binding.morningStepDuration.text = zm.zzRule ?: ""
            binding.morningStepNum.text = (zm.zzSteps ?: 0).toString()
            binding.morningStepState.text = if (zm.zzStatus == 1) "已达成" else "未达成"
            binding.nightStepDuration.text = zm.mmRule ?: ""
            binding.nightStepNum.text = (zm.mmSteps ?: 0).toString()
            binding.nightStepState.text = if (zm.mmStatus == 1) "已达成" else "未达成"
        }
    }
}
