/*
 * Shows one month of activity: a step chart, two daily status strips, a recipe grid, walking stats
 * and a carousel of promo images. Showing the fragment or resuming it checks the network, then
 * `initMonthData` requests the month at `topTime` (converted to seconds). `updateUi` and
 * `setDaySelectData` render the reply, filling each month-long list with a placeholder for every
 * day so missing days still appear. The arrows, a horizontal swipe and the calendar dialog all
 * change the month. They share `topTime` (milliseconds), `left`/`right` (second timestamps of the
 * neighbouring months, from the server) and the last `monthResponse`.
 */
package com.lorrero.dascom.module_health.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.baidu.mobstat.StatService
import com.lorrero.dascom.lib_base.base.BaseFragment
import com.lorrero.dascom.lib_base.sp.LoginInfoSp
import com.lorrero.dascom.lib_base.utils.DateUtil
import com.lorrero.dascom.lib_base.utils.DoubleClickUtils
import com.lorrero.dascom.lib_base.utils.LogUtils
import com.lorrero.dascom.lib_base.utils.NetworkUtils
import com.lorrero.dascom.lib_base.utils.ToastUtils
import com.lorrero.dascom.lib_base.utils.Utils
import com.lorrero.dascom.lib_base.widget.carousel.CarouselFragment
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.NewSportMonthlyResponse
import com.lorrero.dascom.lib_http.response.watch.MonthAndYear
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.lib_http.utils.DataParseUtil
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.lib_http.utils.JsonUtil
import com.lorrero.dascom.module_health.R
import com.lorrero.dascom.module_health.adapter.NewMonthRecipeAdapter
import com.lorrero.dascom.module_health.databinding.FragmentSportMonthlyBinding
import com.lorrero.dascom.module_health.version1.view.CalendarDialog
import java.util.ArrayList
import java.util.Calendar
import kotlin.math.abs

/**
 * Listens for clicks on the two month arrows and the calendar entry; the header row's swipe is
 * handled by a touch listener set in `initListener`.
 */
class SportMonthlyDetailsFragment : BaseFragment(), View.OnClickListener {

    private lateinit var binding: FragmentSportMonthlyBinding

    /**
     * Second timestamp of the previous month as sent by the server. A value of 0 or less means
     * there is none: the arrow turns virtual, `setCacheTime` ignores it and `initMonthData`
     * returns early.
     */
    private var left: Int = 0
    /**
     * Second timestamp of the next month, with the same rule for values of 0 or less as `left`.
     */
    private var right: Int = 0
    /**
     * Milliseconds inside the month currently shown. It starts at the current time and is divided
     * by 1000 before each request.
     */
    var topTime:Long = Calendar.getInstance().timeInMillis
    private var userid: Int = 0
    /**
     * Touch-down coordinates, kept until the finger lifts so the swipe distance can be measured.
     */
    private var startX: Float = 0f
    private var startY: Float = 0f
    lateinit var calendarDialog: CalendarDialog
    /**
     * Last successful reply; the carousel click listener reads its `recon` list to pick the item
     * to open.
     */
    private lateinit var monthResponse: NewSportMonthlyResponse
    private lateinit var  mAdFragment: CarouselFragment
    /**
     * Number of days in the shown month. A server list shorter than this is merged into per-day
     * placeholders.
     */
    private var daysByCalendar = 0
    //视图是否隐藏
    private var fragmentHidden = false

    /**
     * Minimum horizontal travel in pixels before a swipe changes the month.
     */
    private val swipeThreshold = Utils.dp2Px(60f)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // `attachToRoot` is false because the fragment manager adds the returned root to
        // `container` itself.
        binding = FragmentSportMonthlyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
    }

    private fun initView() {
        // Read once per view creation and sent with every month request.
        userid = LoginInfoSp.getInstance(mActivity).userId
        binding.monthlyDate.text = DateUtil.getMoth(topTime)
        // Carousel image height scales the screen width minus 30 to a 345:110 ratio; for example,
        // a width of 375 gives (375 - 30) * 110 / 345 = 110.
        var screenWidthPx = (Utils.getScreenWidthDp(mActivity).toInt() - 30) * 110 / 345
        var mManager = childFragmentManager
        // The layout must hold a `CarouselFragment` under this id, or the cast throws.
        // `mAdFragment` is lateinit, so this has to run before any reply reaches `updateUi`.
        mAdFragment = mManager.findFragmentById(R.id.fragment_emotion_ad) as CarouselFragment
        mAdFragment.setFragmentManager(mManager)
        mAdFragment.setCornerRadius(10.0f)
        mAdFragment.setImgMargin(0)
        mAdFragment.setImgHeight(screenWidthPx)
        mAdFragment.setOnClickListener(competeListener)
        // The carousel starts hidden; `updateUi` only toggles the surrounding `rlAdvert`
        // container.
        var ft = mManager.beginTransaction()
        ft.hide(mAdFragment)
        ft.commitAllowingStateLoss()
    }

    private fun initListener(){
        binding.monthlyPreDate.setOnClickListener(this)
        binding.monthlyCalendarEnter.setOnClickListener(this)
        binding.monthlyNextDate.setOnClickListener(this)
        // Returns true for every event so the row receives the whole gesture. `ACTION_DOWN` stores
        // the start point and the end of the gesture measures the distance.
        binding.rlSelectMonth.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startX = event.x
                    startY = event.y
                }

                // A cancelled gesture is also measured, so a long enough drag that gets cancelled
                // still changes the month.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    val deltaX = event.x - startX
                    val deltaY = event.y - startY
                    //判断是否以x轴方向滑动
                    handleSwipe(deltaX, deltaY)
                }
            }
            //消耗掉滑动事件
            true
        }
    }

    /**
     * Records the hidden state for `onResume` and reloads the month each time the fragment becomes
     * visible again. Without a network it shows the empty placeholder instead of stale data.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        fragmentHidden = hidden
        if (!hidden) {
            if (NetworkUtils.isConnected()) {//有网络
                binding.inNoMonthPlaceholder.llNoMonthData.visibility = View.GONE
                binding.llHaveData.visibility = View.VISIBLE
                //直接更新数据
                initMonthData((topTime/1000).toInt())
            } else {
                binding.inNoMonthPlaceholder.llNoMonthData.visibility = View.VISIBLE
                binding.llHaveData.visibility = View.GONE
                ToastUtils.showCommonToastBg("设备无网络，请检查")
            }
        }
    }

    //从后台返回时生效
    override fun onResume() {
        super.onResume()
        // Skips hidden fragments, so only the visible one reloads when the app comes back.
        if (!fragmentHidden) {
            if (NetworkUtils.isConnected()) {//有网络
                binding.inNoMonthPlaceholder.llNoMonthData.visibility = View.GONE
                binding.llHaveData.visibility = View.VISIBLE
                //直接更新数据
                initMonthData((topTime/1000).toInt())
            } else {
                binding.inNoMonthPlaceholder.llNoMonthData.visibility = View.VISIBLE
                binding.llHaveData.visibility = View.GONE
                ToastUtils.showCommonToastBg("设备无网络，请检查")
            }
        }
    }

    /**
     * `time` is in seconds; 0 or less (an absent neighbouring month) sends no request. On success
     * the reply is kept and drawn; on error the placeholder replaces the data area.
     */
    fun initMonthData(time: Int) {
        if (time <= 0)  return
        var impl = ApiImpl()
        impl.newSportMonthlyDetail(object : BaseCallBack<NewSportMonthlyResponse>(
            mActivity,
            true
        ) {
            override fun onSuccess(t: NewSportMonthlyResponse) {
                monthResponse = t
                LogUtils.pInfo("SportMonthlyDetailsFragment  月数据", JsonUtil.toJsonString(t))
                // Passes the requested `time` on so the header and day lists follow the month that
                // was asked for, even where `topTime` was not updated.
                updateUi(t, time)
            }
            override fun onError(e: Throwable?) {
                super.onError(e)
                LogUtils.pInfo("SportMonthlyDetailsFragment  月数据onError", e.toString())
                binding.inNoMonthPlaceholder.llNoMonthData.visibility = View.VISIBLE
                binding.llHaveData.visibility = View.GONE
                ToastUtils.showCommonToastBg("获取失败，请检查网络")
            }
        }, userid, time)
    }


    private fun updateUi(t: NewSportMonthlyResponse, time: Int) {
        // Kept for the arrows and swipes. Each arrow shows its "real" icon only when the matching
        // timestamp is positive.
        left = t.left
        right = t.right
        if (t.left > 0) {
            binding.monthlyPreDate.setImageDrawable(
                ResourcesCompat.getDrawable(
                    mActivity.resources,
                    R.drawable.icon_arrow_left_real,
                    null
                )
            )
        } else {
            binding.monthlyPreDate.setImageDrawable(
                ResourcesCompat.getDrawable(
                    mActivity.resources,
                    R.drawable.icon_arrow_left_virtual,
                    null
                )
            )
        }
        if (t.right > 0) {
            binding.monthlyNextDate.setImageDrawable(
                ResourcesCompat.getDrawable(
                    mActivity.resources,
                    R.drawable.icon_arrow_right_real,
                    null
                )
            )
        } else {
            binding.monthlyNextDate.setImageDrawable(
                ResourcesCompat.getDrawable(
                    mActivity.resources,
                    R.drawable.icon_arrow_right_virtual,
                    null
                )
            )
        }
        setDaySelectData(t, time)
        //顶部
        t.walkInfoStat?.apply {
            binding.tvStepDay.text = "${wbDays}"
            binding.tvContinueDayNum.text = "${wbDaysCont}"
            // The rate text is only replaced when non-empty, so an empty rate leaves the previous
            // month's text on screen.
            if(wbRate.length > 0){
                binding.tvLorreroRateNum.text = t.walkInfoStat.wbRate
            }
            binding.tvAllStepNum.text = "${stepNumber}"
            binding.tvDayStepNum.text = "${avgSteps}"
            binding.tv7DayNum.text = "${wbDays7}"
            binding.tv7StepNum.text = "${avgSteps7}"
            if(wbRate7.length > 0){
                binding.tv7RateNum.text = t.walkInfoStat.wbRate7
            }
        }
        // Image entries are copied into an `Array<Any?>` for `updateDatas`; a null or empty
        // `recon` hides the advert container.
        if (t.recon != null && t.recon.isNotEmpty()) {
            binding.inAdvert.rlAdvert.visibility = View.VISIBLE
            var arr: Array<Any?> = arrayOfNulls(t.recon.size)
            for (i in arr.indices) {
                arr[i] = t.recon[i].img
            }
            mAdFragment.updateDatas(arr, R.drawable.selector_indicator)
        } else {
            binding.inAdvert.rlAdvert.visibility = View.GONE
        }
    }

    private fun setDaySelectData(monthsBean: NewSportMonthlyResponse, selectTime: Int) {
        // Splits the date into year and month, e.g. "2024-02-10" gives ["2024", "02", "10"]. Here
        // `getDaysByCalendar` receives the month as parsed (1–12), while `setMonthCustomLine`
        // passes it minus one to `getMonthDates`.
        val timeMillis = selectTime * 1000L
        val dateStr = DateUtil.getDateStr("yyyy-MM-dd", timeMillis)
        val dates = dateStr.split("-")
        daysByCalendar = DateUtil.getDaysByCalendar(dates[0].toInt(), dates[1].toInt())

        binding.monthlyDate.text = DateUtil.getMoth(timeMillis)

        monthsBean?.walkMont?.run {
            binding.achieveGoalDays.text = "${this.reachDays}"
            var format = resources.getString(R.string.month_days)
            binding.monthTotalDays.text = format.format(daysByCalendar)
            var customWalkMontList = setMonthCustomLine(selectTime)
            // Three cases. With an empty or null list the chart shows all-zero placeholders. A
            // list shorter than the month is merged by exact `walkDate` match. A list at least a
            // month long is drawn as returned.
            if(monthsBean.walkMont.list!=null && monthsBean.walkMont.list.isNotEmpty()) {
                if (monthsBean.walkMont.list.size < daysByCalendar) {//请求回来的数据
                    for (i in customWalkMontList.indices) {
                        var customWalkMont = customWalkMontList[i]
                        // Scans every server row for each day, at most 31 × 31 comparisons. A
                        // later row with the same `walkDate` overwrites an earlier one.
                        for (walkMont in monthsBean.walkMont.list) {
                            if (walkMont.walkDate == customWalkMont.walkDate) {
                                customWalkMontList[i] = walkMont
                            }
                        }
                    }
                    binding.stepMonthChart.setCurrentCount(
                        customWalkMontList,
                        monthsBean.walkMont.avgSteps, monthsBean.walkMont.targetSteps
                    )
                } else {
                    binding.stepMonthChart.setCurrentCount(
                        monthsBean.walkMont.list,
                        monthsBean.walkMont.avgSteps, monthsBean.walkMont.targetSteps
                    )
                }
            }else{
                binding.stepMonthChart.setCurrentCount(customWalkMontList,
                    monthsBean.walkMont.avgSteps, monthsBean.walkMont.targetSteps)
            }
        }
        monthsBean?.zmMonth?.run {
            binding.zmAchieveGoalDays.text = "${this.reachDays}"
            var format = resources.getString(R.string.month_days)
            binding.zmMonthTotalDays.text = format.format(daysByCalendar)
            var customZmMonthList = setMonthCustomZm(selectTime)
            // Merges the same way as the step list above, using this section's day list.
            if(monthsBean.zmMonth.list != null && monthsBean.zmMonth.list.isNotEmpty()) {
                if (monthsBean.zmMonth.list.size < daysByCalendar) {
                    for (i in customZmMonthList.indices) {
                        var customZmDay = customZmMonthList[i]
                        for (zmDay in monthsBean.zmMonth.list) {
                            if (zmDay.walkDate == customZmDay.walkDate) {
                                customZmMonthList[i] = zmDay
                            }
                        }
                    }
                    // The same merged list feeds both strips; the second argument is 0 for the zz
                    // strip and 1 for the mm strip.
                    binding.zzState.setCurrentCount(customZmMonthList, 0)
                    binding.mmState.setCurrentCount(customZmMonthList, 1)
                } else {
                    binding.zzState.setCurrentCount(monthsBean.zmMonth.list, 0)
                    binding.mmState.setCurrentCount(monthsBean.zmMonth.list, 1)
                }
            }else{
                binding.zzState.setCurrentCount(customZmMonthList, 0)
                binding.mmState.setCurrentCount(customZmMonthList, 1)
            }
        }

        monthsBean?.recipeMonth?.run {
            binding.recipeAchieveGoalDays.text = "${this.reachDays}"
            var format = resources.getString(R.string.month_days)
            binding.recipeMonthTotalDays.text = format.format(daysByCalendar)
            // Weekday of the month's first day, used to choose how many blank leading cells the
            // recipe grid gets.
            var dayInWeek =
                DateUtil.getFirstDayByCalendar(dates[0].toInt(), dates[1].toInt())
            var customRecipeMonthList = setMonthCustomRecipe(selectTime, dayInWeek)
            // The adapter first receives only the blank leading cells. With an empty or null
            // server list the grid shows just those cells.
            var monthAdapter = NewMonthRecipeAdapter(mActivity, customRecipeMonthList)
            binding.monthGridView.setAdapter(monthAdapter)
            if(monthsBean.recipeMonth.list != null && monthsBean.recipeMonth.list.isNotEmpty()) {
                //填充以后加入实际月数据
                customRecipeMonthList.addAll(monthsBean.recipeMonth.list!!)
                monthAdapter.setRecipeData(customRecipeMonthList)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The arrows do nothing when the neighbouring month is 0 or less: `setCacheTime` keeps
            // `topTime` and `initMonthData` returns early.
            R.id.monthly_pre_date ->{
                setCacheTime(left)
                initMonthData(left)

            }

            R.id.monthly_next_date ->{
                setCacheTime(right)
                initMonthData(right)

            }

            R.id.monthly_calendar_enter -> {
                // Debounced so rapid taps do not open several dialogs.
                if(!DoubleClickUtils.isEmotionFastDoubleShortClick()){
                    showCalendar()
                    // Must follow `showCalendar`, because the reply writes its flags into the
                    // `calendarDialog` that call just created.
                    getCalendarYearData(topTime)
                }
            }
        }
    }

    private val competeListener =
        CarouselFragment.OnCarouselClickListener { position ->
            var pos = position
            // Positions above 0 are lowered by one, so positions 0 and 1 both open item 0, and 3
            // opens item 2. The size check skips positions past the list.
            if (pos > 0) {
                pos -= 1
            }
            StatService.onEvent(mActivity, "compete_ad", "竞赛广告位", 1)
            if (null != monthResponse.recon && monthResponse.recon.size > pos) {
                Utils.goToGoodsDetail("${monthResponse.recon[pos].arg}")
            }
        }

    private fun showCalendar() {
        // Timestamp from ten years ago, handed to the dialog as a string.
        val dayLongMax = DateUtil.getYearsAgoTimestamp(10)
        calendarDialog =
            CalendarDialog(mActivity, "3", this, null, dayLongMax.toString())
        var window = calendarDialog.window
        window?.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        window?.setWindowAnimations(R.style.AnimBottom)
        window?.setBackgroundDrawableResource(R.drawable.wheel_bg)
        calendarDialog.show()
        // The selected value is in milliseconds. It is requested as seconds and then becomes the
        // new `topTime`, so later resumes reload that month.
        calendarDialog.selectTime { setTopTime ->
            initMonthData((setTopTime/1000).toInt())
            topTime = setTopTime
        }
    }

    /**
     * Asks for the calendar flags of the period around `yearTimestamp` (sent as seconds, with
     * `sportType` "2"). The returned list and neighbouring bounds go straight into the open
     * dialog. Only success is overridden here.
     */
    fun getCalendarYearData(yearTimestamp: Long) {
        val impl = ApiImpl()
        val hashmap = HttpReqParaCommon.getJavaRequest(mActivity)
        hashmap.put("sportType", "2")
        hashmap.put("day", (yearTimestamp/1000))
        impl.newSportDetailCalendar(object : BaseCallBack<MonthAndYear>(mActivity) {
            override fun onSuccess(t: MonthAndYear) {
                calendarDialog.updateFlagData(t.list,t.left,t.right)
            }
        }, hashmap)
    }

    /**
     * 处理滑动
     */
    private fun handleSwipe(deltaX: Float, deltaY: Float) {
        // A swipe counts as horizontal only when |dx| beats |dy|.
        if (abs(deltaX.toDouble()) > abs(deltaY.toDouble())) {
            // For example, dx -200 with dy 30 passes when `dp2Px(60)` yields 180. A leftward drag
            // loads `right` (the next month) and a rightward drag loads `left`.
            if (abs(deltaX.toDouble()) > swipeThreshold) {
                if (deltaX < 0) {
                    setCacheTime(right)
                    initMonthData(right)
                } else if (deltaX > 0) {
                    setCacheTime(left)
                    initMonthData(left)

                }
            }
        }
    }

    /**
     * Only positive values move `topTime`, so with no neighbour the current month stays the one
     * reloaded on resume.
     */
    private fun setCacheTime(time:Int){
        if (time > 0) {
            topTime = time * 1000L
        }
    }

    /**
     * 没有数据的时候返回一张空的图表
     */
    private fun setMonthCustomLine(selectTime: Int): ArrayList<NewSportMonthlyResponse.WalkMontBean.ListBean> {
        // Builds one zero-step entry per date from `getMonthDates`. Each date string is prefixed
        // with the year and "年" and parsed as "yyyy年MM月dd日", so `walkDate` is that day's start in
        // seconds. Server rows must match this value exactly to be merged.
        val dateStr = DateUtil.getDateStr("yyyy-MM-dd", selectTime * 1000L)
        var split = dateStr.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val monthList = ArrayList<NewSportMonthlyResponse.WalkMontBean.ListBean>()
        val monthDates =
            DateUtil.getMonthDates(DataParseUtil.StringToInt(split[0]), DataParseUtil.StringToInt(split[1]) - 1)
        for (i in monthDates.indices) {
            val monthDate = monthDates[i]
            val parseDateStr2Millis =
                DateUtil.parseDateStr2Millis("yyyy年MM月dd日", split[0] + "年" + monthDate)/1000
            var walkMont = NewSportMonthlyResponse.WalkMontBean.ListBean()
            walkMont.walkDate = parseDateStr2Millis.toInt()
            walkMont.stepNumber = 0
            monthList.add(walkMont)
        }
        return monthList
    }

    /**
     * Same per-day construction as `setMonthCustomLine`, with both statuses set to 0.
     */
    private fun setMonthCustomZm(selectTime: Int): ArrayList<NewSportMonthlyResponse.ZmMonthBean.ListBean> {
        val dateStr = DateUtil.getDateStr("yyyy-MM-dd", selectTime * 1000L)
        var split = dateStr.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val monthList = ArrayList<NewSportMonthlyResponse.ZmMonthBean.ListBean>()
        val monthDates =
            DateUtil.getMonthDates(DataParseUtil.StringToInt(split[0]), DataParseUtil.StringToInt(split[1]) - 1)
        for (i in monthDates.indices) {
            val monthDate = monthDates[i]
            val parseDateStr2Millis = DateUtil.parseDateStr2Millis("yyyy年MM月dd日", split[0] + "年" + monthDate)/1000
            var zmMont = NewSportMonthlyResponse.ZmMonthBean.ListBean()
            zmMont.walkDate = parseDateStr2Millis.toInt()
            zmMont.zzStatus = 0
            zmMont.mmStatus = 0
            monthList.add(zmMont)
        }
        return monthList
    }

    private fun setMonthCustomRecipe(selectTime: Int,weekInMonth:Int): ArrayList<NewSportMonthlyResponse.RecipeMonthBean.ListBean> {
        val monthList = ArrayList<NewSportMonthlyResponse.RecipeMonthBean.ListBean>()
        // Maps the first-day weekday to the number of blank leading cells: 1 gives 6, 3 to 7 give
        // 1 to 5, and any other value gives none. For example, 4 gives 2 cells.
        var num = when (weekInMonth) {
            1 -> 6
            3 -> 1
            4 -> 2
            5 -> 3
            6 -> 4
            7 -> 5
            else -> 0
        }
        if (num != 0) {
            for (i in 0 until num) {
                var recipeMont = NewSportMonthlyResponse.RecipeMonthBean.ListBean()
                recipeMont.walkDate = 0
                recipeMont.count = 0
                // Blank cells carry `walkDate` 0, `count` 0 and `total` 3.
                recipeMont.total = 3
                monthList.add(recipeMont)
            }
        }
        return monthList
    }

}
