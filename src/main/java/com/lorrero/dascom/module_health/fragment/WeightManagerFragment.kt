/*
 * Drives the weight-management screen, which shows body data, diet and steps in the upper part and
 * course, training-plan, article and community lists below. When the view is created it restores
 * the chosen summary card, routes every click to one dispatcher, and starts a pull-to-refresh that
 * sends two independent requests: the Java-side result goes through updateTopUi and the PHP-side
 * result through updateDownUi. Per-user preference keys, built as a prefix plus "_" plus the user
 * id, remember the selected card, the day the switch hint was closed and the day the weight panel
 * was tapped. Clicks that open other screens set the shared isRefresh flag, so onResume reloads
 * once on return. A main-looper handler pages the advert pager every three seconds.
 */
package com.lorrero.dascom.module_health.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.lorrero.dascom.lib_base.base.BaseApplication
import com.lorrero.dascom.lib_base.base.BaseFragment
import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.lib_base.sp.LoginInfoSp
import com.lorrero.dascom.lib_base.utils.DateUtil
import com.lorrero.dascom.lib_base.utils.GsonUtil
import com.lorrero.dascom.lib_base.utils.LogUtils
import com.lorrero.dascom.lib_base.utils.PreferenceHelper
import com.lorrero.dascom.lib_base.utils.Utils
import com.lorrero.dascom.lib_base.widget.SimpleHUD
import com.lorrero.dascom.lib_http.api.Api
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.health.PhpWeightManage
import com.lorrero.dascom.lib_http.response.TrendCollectResponse
import com.lorrero.dascom.lib_http.response.train.CancelCampCustomize
import com.lorrero.dascom.lib_http.response.health.WeightManage
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_health.R
import com.lorrero.dascom.module_health.activity.HealthActivity
import com.lorrero.dascom.module_health.activity.SelectArticleActivity
import com.lorrero.dascom.module_health.adapter.HealthClassLibAdapter
import com.lorrero.dascom.module_health.adapter.HealthZzsAdapter
import com.lorrero.dascom.module_health.adapter.WeightManageFriendTalkAdapter
import com.lorrero.dascom.module_health.adapter.WeightManagerAdAdapter
import com.lorrero.dascom.module_health.databinding.FragmentWeightManagerBinding
import io.reactivex.rxjava3.subscribers.DefaultSubscriber
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import kotlin.math.abs

/**
 * The fragment is its own View.OnClickListener, so every view registered in initListener reaches
 * the single onClick, which branches on the view id.
 */
class WeightManagerFragment : BaseFragment(), View.OnClickListener {

    companion object {
        /**
         * Kept in the companion object, so one flag is shared by every instance for the life of
         * the process. It is set just before navigating away, then read and cleared in onResume,
         * which triggers exactly one reload when the user comes back.
         */
        var isRefresh = false
        /**
         * Preference key prefix, suffixed with "_" and the user id. Its value is the yyyyMMdd
         * string of the day the user last tapped the recorded-weight panel, or empty if never.
         */
        val HEALTH_WEIGHT_HINT = "health_weight_measure"
        /**
         * The value written is midnight of the closing day, not the exact close moment, because
         * updateSpCartTime formats now as yyyyMMdd and parses that back to millis.
         */
        val SWITCH_CARD = "switch_card_time"//切换卡片提示关闭的日期（毫秒）
        /**
         * When nothing is stored, initView reads the default "3", so the combined card is shown
         * first.
         */
        val SELECT_CARD = "select_card"//用户当前选择的卡片 1运动 2饮食 3 综合
    }

    /**
     * Bound to the main looper, so scheduled page turns run on the UI thread. It is assigned in
     * onCreate, which must run before startAutoScroll or onDestroy touch it.
     */
    private lateinit var handler: Handler
    private lateinit var binding: FragmentWeightManagerBinding
    /**
     * Cached from the latest PHP response and passed as the "title" extra when the article list is
     * opened. A later response without articles leaves the earlier value in place.
     */
    private var articleTitle: String? = ""//知规所 title
    /**
     * Checked on every scroll tick. onPause clears it and onResume sets it again, while the tick
     * keeps rescheduling itself, so paging picks up again without restarting the loop.
     */
    private var isAutoScrolling = true


    /**
     * Pending callbacks are cleared first because every refresh with more than one advert calls
     * this method; without the clear, each refresh would add another loop and the pager would jump
     * several pages per interval. The call clears everything on this handler, which is only used
     * for this loop.
     */
    private fun startAutoScroll() {
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(object : Runnable {
            override fun run() {
                if (isAutoScrolling) {
                    // The step is relative to the current page, so a page the user swiped to by
                    // hand becomes the new starting point for the next automatic turn.
                    binding.vpAd.setCurrentItem(binding.vpAd.currentItem + 1, true)
                }
                // The anonymous Runnable reposts itself through this, so the chain goes on every
                // 3000 ms until the handler is cleared in onDestroy or by the next
                // startAutoScroll.
                handler.postDelayed(this, 3000)  // 3秒后再次执行
            }
        }, 3000)  // 初始延迟3秒
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here rather than in onViewCreated so it already exists when the first data
        // callback calls startAutoScroll.
        handler = Handler(Looper.getMainLooper())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent false because the fragment framework attaches the returned
        // root itself. The binding stays in a lateinit field for all later view access.
        binding = FragmentWeightManagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the saved card is restored and the listeners are attached before
        // initRefresh starts the first load, so the views are ready by the time data arrives.
        initView()
        initListener()
        initRefresh()
    }

    fun initRefresh() {
        // Scrolls the content back to the top every time this runs, including the reload triggered
        // from onResume.
        binding.nsvContent.scrollY = 0
        // The RefreshLayout argument is not used; every pull simply reloads both data sources
        // through initData.
        binding.srfRefresh.setOnRefreshListener { refreshLayout: RefreshLayout ->
            initData()
        }
        // Shows the refresh animation and fires the listener above, so data loads without a user
        // gesture. The spinner is stopped by the weight request's callbacks in initData.
        binding.srfRefresh.autoRefresh()
    }

    override fun onPause() {
        super.onPause()
        // Only stops page changes; the handler loop keeps running in the background until
        // onDestroy.
        isAutoScrolling = false
    }

    override fun onDestroy() {
        // Drops the pending page-turn Runnable so it cannot touch the binding or views after the
        // fragment is gone.
        handler.removeCallbacksAndMessages(null)
        try {

            // The plan image request is cleared only while the host activity is still alive. Any
            // IllegalArgumentException from Glide is caught and ignored, so destruction always
            // reaches super.onDestroy.
            lifecycleActivity?.let {
                if (!it.isDestroyed && !it.isFinishing) {
                    // Releases the image request that updateDownUi or recommendPlan started for
                    // the plan picture.
                    Glide.with(BaseApplication.getContext()).clear(binding.ivXljh)
                }
            }
        } catch (_: IllegalArgumentException) {
        }
        super.onDestroy()
    }

    fun initView() {
        // Day on which the switch hint was last closed, as midnight millis. The default 0 makes
        // the gap below very large, so a user who never closed it sees the hint.
        val createTimeStamp = PreferenceHelper.getSpData(
            "lorrero_sp", SWITCH_CARD + "_" +
                    LoginInfoSp.getInstance(mActivity).userId, 0L
        )
        // Midnight today in millis: the current time is formatted as yyyyMMdd and parsed back,
        // which drops the time of day. For example, 15:30 becomes 00:00 of the same date.
        val longTimes = DateUtil.parseDateStr2Millis("yyyyMMdd", DateUtil.formatTime1(System.currentTimeMillis(), "yyyyMMdd"))
        // Both values are midnights, so the test works in whole days. A hint closed on day D stays
        // hidden on D+7, where the gap is exactly 604,800,000 ms and not greater, and shows again
        // from D+8.
        val isShowCard = (longTimes - createTimeStamp) > 7 * 24 * 60 * 60 * 1000//关闭超过7天才再次展示切换提示卡片
        val selectCard = PreferenceHelper.getSpData(
            "lorrero_sp",
            SELECT_CARD + "_" + LoginInfoSp.getInstance(mActivity).userId,
            "3"
        )
        // Values other than "1", "2" and "3" match no branch and leave the visibilities as the
        // layout defines them.
        selectCard?.let {
            // Each branch shows exactly one of the sport, food or combined cards and sets only
            // that card's switch hint from isShowCard.
            when (it) {
                "1" -> {
                    binding.rlSportCard.visibility = View.VISIBLE
                    binding.rlFoodCard.visibility = View.GONE
                    binding.llMix.visibility = View.GONE
                    if (isShowCard) binding.switchSportCard.llHealthSwitchCard.visibility =
                        View.VISIBLE else binding.switchSportCard.llHealthSwitchCard.visibility =
                        View.GONE
                }

                "2" -> {
                    binding.rlSportCard.visibility = View.GONE
                    binding.rlFoodCard.visibility = View.VISIBLE
                    binding.llMix.visibility = View.GONE
                    if (isShowCard) binding.switchFoodCard.llHealthSwitchCard.visibility =
                        View.VISIBLE else binding.switchFoodCard.llHealthSwitchCard.visibility =
                        View.GONE
                }

                "3" -> {
                    binding.rlSportCard.visibility = View.GONE
                    binding.rlFoodCard.visibility = View.GONE
                    binding.llMix.visibility = View.VISIBLE
                    if (isShowCard) binding.switchMixCard.llHealthSwitchCard.visibility =
                        View.VISIBLE else binding.switchMixCard.llHealthSwitchCard.visibility =
                        View.GONE
                }
            }
        }
    }

    fun initListener() {
        // All these views report to onClick. The plain this on rlJxxlyjh is the same fragment as
        // the labelled form.
        binding.llSport.setOnClickListener(this@WeightManagerFragment)
        binding.llFood.setOnClickListener(this@WeightManagerFragment)
        binding.rlFoodCard.setOnClickListener(this@WeightManagerFragment)
        binding.rlSportCard.setOnClickListener(this@WeightManagerFragment)
        binding.ivChange.setOnClickListener(this@WeightManagerFragment)
        binding.ivSportChange.setOnClickListener(this@WeightManagerFragment)
        binding.ivFoodChange.setOnClickListener(this@WeightManagerFragment)
        binding.llHasWeight.setOnClickListener(this@WeightManagerFragment)
        binding.llNoWeight.setOnClickListener(this@WeightManagerFragment)
        binding.rlRzjxs.setOnClickListener(this@WeightManagerFragment)
        binding.rlJxxlyjh.setOnClickListener(this)
        binding.rlZzs.setOnClickListener(this@WeightManagerFragment)
        binding.tvRmtlMore.setOnClickListener(this@WeightManagerFragment)
    }

    /**
     * Acts only when the hint is visible: it stores today's midnight as the close date and hides
     * the hint. A hint that is already hidden leaves the stored date alone, so switching cards
     * does not restart the seven-day wait.
     */
    fun updateSpCartTime(view: View) {
        if (view.visibility == View.VISIBLE) {
            val longTime = DateUtil.parseDateStr2Millis(
                "yyyyMMdd",
                DateUtil.formatTime1(System.currentTimeMillis(), "yyyyMMdd")
            )
            PreferenceHelper.putSpData(
                "lorrero_sp", SWITCH_CARD + "_" +
                        LoginInfoSp.getInstance(mActivity).userId, longTime
            )
            view.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // isRefresh was set just before leaving for another screen. The reload runs once and the
        // flag is cleared, so later resumes do not reload.
        if (isRefresh) {
            initRefresh()
            isRefresh = false
        }
        // Turns advert paging back on after onPause.
        isAutoScrolling = true
    }

    /**
     * Called from the weight request's onNext. This one response fills the weight panel and hint,
     * the BMI, body-fat and target row, the diet ring and macro labels, the step ring and task
     * icons, the side-by-side sport and diet summary, and the advert pager.
     */
    fun updateTopUi(t: WeightManage) {
        val weightInfo = t.weightInfo
        val weight = weightInfo.weight
        val targetWeight = weightInfo.targetWeight
        val recordTime = weightInfo.recordTime
        val bmi = weightInfo.bmi
        val fatPercent = weightInfo.fatPercent
        val fatPercentEvaluate = weightInfo.fatPercentEvaluate
        val bmiEvaluate = weightInfo.bmiEvaluate
        val lastCompare = weightInfo.lastCompare
        // Only a positive weight counts as recorded. Zero or a negative value shows the no-weight
        // prompt panel instead.
        if (weight > 0) {
            binding.llHasWeight.visibility = View.VISIBLE
            binding.llNoWeight.visibility = View.GONE
        } else {
            binding.llHasWeight.visibility = View.GONE
            binding.llNoWeight.visibility = View.VISIBLE
        }
        val currentDate = DateUtil.formatTime1(System.currentTimeMillis(), "yyyyMMdd")
        // recordTime is in seconds. Multiplying by 1000L keeps the product a Long, so large
        // timestamps do not overflow Int.
        val recordDate = DateUtil.formatTime1(recordTime * 1000L, "yyyyMMdd")
        // The day the user last tapped the weight panel, written in onClick. Empty when it has
        // never been tapped.
        val tempCurrentDate = PreferenceHelper.getSpData(
            "lorrero_sp",
            HEALTH_WEIGHT_HINT + "_" + LoginInfoSp.getInstance(mActivity).userId,
            ""
        )

        //记录的日期不是今天、今天未点过体重卡片、且有体重时才显示提示
        if (currentDate != recordDate && currentDate != tempCurrentDate && weight > 0) {
            binding.tvWeightHint.visibility = View.VISIBLE
            // Whole days elapsed are rounded down: 36 h after recording gives 1, less than 24 h
            // gives 0, and 0 hides the hint.
            val days =
                (((Calendar.getInstance().timeInMillis / 1000 - recordTime) / (24 * 60 * 60))).toInt()
            // The date checks above compare calendar days, but days counts elapsed seconds. A
            // record from 23:00 yesterday seen at 08:00 today gives 9 h / 86400 s = 0, so the hint
            // is hidden even though the dates differ.
            if (days == 1) {
                binding.tvWeightHint.text = "今日还未记录哦"
            } else if (days in 2..9) {
                binding.tvWeightHint.text = "${days}天没有记录啦，要坚持哦"
            } else if (days >= 10) {
                binding.tvWeightHint.text = "好久不见，快来更新体重吧"
            } else {
                binding.tvWeightHint.visibility = View.GONE
            }
        } else {
            binding.tvWeightHint.visibility = View.GONE
        }
        // Uses the Double's own text form, so 65.5 gives "65.5kg". The first "k" marks where the
        // number ends and the unit begins.
        val weightText = "${weight}kg"
        val ssb = SpannableStringBuilder(weightText)
        // The digits before the unit are drawn 1.875 times larger and in the darker colour; the
        // unit gets the lighter colour below.
        ssb.setSpan(RelativeSizeSpan(1.875f), 0, weightText.indexOf("k"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(
            ForegroundColorSpan(Color.parseColor("#333333")),
            0,
            weightText.indexOf("k"),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssb.setSpan(
            ForegroundColorSpan(Color.parseColor("#666666")),
            weightText.indexOf("k"),
            weightText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvWeight.text = ssb
        val updateTimeText =
            "最近体重 ${DateUtil.getDisplayTime1(recordTime * 1000L, "MM-dd", "yyyy-MM-dd")}    "
        binding.tvUpdateTime.text = updateTimeText
        // "--" means there is no earlier record to compare with, so the direction arrow is hidden.
        if (lastCompare == "--") {
            binding.ivLastCompare.visibility = View.GONE
            binding.tvLastCompare.text = "--"
        } else {
            // The magnitude is truncated to one decimal and the sign is dropped, because the arrow
            // shows the direction: "-1.26" becomes 1.26, which is shown as "1.2kg".
            val compareText = formaterData(abs(lastCompare.toDouble())) + "kg"
            val ssb2 = SpannableStringBuilder(compareText)
            ssb2.setSpan(
                RelativeSizeSpan(1.33f),
                0,
                compareText.indexOf("k"),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ssb2.setSpan(
                ForegroundColorSpan(Color.parseColor("#333333")),
                0,
                compareText.indexOf("k"),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ssb2.setSpan(
                ForegroundColorSpan(Color.parseColor("#666666")),
                compareText.indexOf("k"),
                compareText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvLastCompare.text = ssb2
            // The same text is parsed again to choose the arrow. A positive value shows the up
            // drawable; zero or a negative value shows the down drawable. If parsing fails, the
            // arrow's visibility is not changed and only a log line is written.
            runCatching {
                lastCompare.toFloat()
            }.onSuccess {
                binding.ivLastCompare.visibility = View.VISIBLE
                if (it > 0) {
                    binding.ivLastCompare.setImageResource(R.drawable.base_weight_up)
                } else {
                    binding.ivLastCompare.setImageResource(R.drawable.base_weight_down)
                }
            }.onFailure {
                LogUtils.d("上次对比转换失败")
            }
        }
        // A BMI of 0.0 is treated as missing: dashes in neutral grey, and the evaluation icon
        // keeps its previous image.
        if (bmi == 0.0) {
            binding.tvBmi.text = "--"
            binding.tvBmi.setTextColor(Color.parseColor("#909090"))
        } else {
            // The value is truncated to one decimal, and pointResource colours the text and sets
            // the icon from the server's evaluation level.
            binding.tvBmi.text = formaterData(bmi)
            pointResource(bmiEvaluate, binding.ivBmi, binding.tvBmi)
        }
        if (fatPercent == 0.0) {
            binding.tvTzl.text = "--"
            binding.tvTzl.setTextColor(Color.parseColor("#909090"))
        } else {
            // For example, 23.47 becomes "23.4%". The span runs through the "%" so the whole text
            // is enlarged 1.5 times.
            val text = formaterData(fatPercent) + "%"
            val tzlSpan = SpannableStringBuilder(text)
            tzlSpan.setSpan(
                RelativeSizeSpan(1.5f),
                0,
                text.indexOf("%") + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvTzl.text = tzlSpan
            pointResource(fatPercentEvaluate, binding.ivTzl, binding.tvTzl)
        }
        // A target weight of 0.0 means none is set, so dashes are shown together with the point_0
        // icon.
        if (targetWeight == 0.0) {
            binding.tvMbtz.text = "--"
            binding.tvMbtz.setTextColor(Color.parseColor("#909090"))
            binding.ivMbtz.setImageResource(R.drawable.base_point_0)
        } else {
            // Unlike weight comparisons, BMI and body fat, the target is not passed through
            // formaterData, so its full Double text form is shown.
            val mbTzText = targetWeight.toString() + "kg"
            val mbtzSpan = SpannableStringBuilder(mbTzText)
            mbtzSpan.setSpan(
                RelativeSizeSpan(1.5f),
                0,
                mbTzText.indexOf("k"),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvMbtz.text = mbtzSpan
            binding.ivMbtz.setImageResource(R.drawable.base_point_3)
        }

        val dietInfo = t.dietInfo
        // Share of the target eaten today, rounded HALF_UP to three decimals; 1200 / 1800 gives
        // 0.667. runCatching turns the ArithmeticException from a zero target into a failed Result
        // instead of a crash.
        val mAchievePercent =
            runCatching { dividePrecisely(dietInfo.todayKcal, dietInfo.targetKcal, 3) }
        // Remaining calories, target minus today. The BigDecimal(Double) constructor throws
        // NumberFormatException for NaN or infinity, which runCatching captures.
        val mResidue = runCatching {
            BigDecimal(dietInfo.targetKcal).subtract(BigDecimal(dietInfo.todayKcal))
        }
        // With no target, the ring shows dashes and no progress, and neither Result is used.
        if (dietInfo.targetKcal == 0.0) {
            binding.arcView.setValueData("--")
            binding.arcView.setProgress(0)
        } else {
            if (mResidue.isSuccess) {
                mResidue.getOrThrow().apply {
                    // Going over the target is shown as "0" rather than a negative number: target
                    // 1800 and intake 2000 give -200, which displays as "0".
                    if (signum() >= 0) {
                        binding.arcView.setValueData(this.toInt().toString())
                    } else {
                        binding.arcView.setValueData("0")
                    }
                }
            }

            if (mAchievePercent.isSuccess) {
                // The multiplication is truncated: 0.667 × 100 = 66.7 becomes 66. Values over 100
                // are passed to the ring unchanged when intake exceeds the target.
                val achievePercent =
                    (mAchievePercent.getOrThrow().toDouble() * 100).toInt()
                binding.arcView.setProgress(achievePercent)
            }
        }

        //碳水
        val ts = "碳水${dietInfo.carbohydrateRatio}%"
        // Label, ratio and "%". The label up to "水" is grey, the number is enlarged 1.25 times and
        // dark, and the last span starts after the first "%", so the percent sign itself gets no
        // span.
        val sp1B = SpannableStringBuilder(ts)
        sp1B.setSpan(
            ForegroundColorSpan(Color.parseColor("#666666")),
            0,
            ts.indexOf("水") + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sp1B.setSpan(
            RelativeSizeSpan(1.25f),
            ts.indexOf("水") + 1,
            ts.indexOf("%"),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sp1B.setSpan(
            ForegroundColorSpan(Color.parseColor("#333333")),
            ts.indexOf("水") + 1,
            ts.indexOf("%"),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sp1B.setSpan(
            ForegroundColorSpan(Color.parseColor("#666666")),
            ts.indexOf("%") + 1,
            ts.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvTs.text = sp1B

        //蛋白质
        val dbz = "蛋白质${dietInfo.proteinRatio}%"
        // Same layout as the carbohydrate label, with "质" closing the label part.
        val sp2B = SpannableStringBuilder(dbz)
        sp2B.setSpan(
            ForegroundColorSpan(Color.parseColor("#666666")),
            0,
            dbz.indexOf("质") + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sp2B.setSpan(
            RelativeSizeSpan(1.25f),
            dbz.indexOf("质") + 1,
            dbz.indexOf("%"),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sp2B.setSpan(
            ForegroundColorSpan(Color.parseColor("#333333")),
            dbz.indexOf("质") + 1,
            dbz.indexOf("%"),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sp2B.setSpan(
            ForegroundColorSpan(Color.parseColor("#666666")),
            dbz.indexOf("%") + 1,
            dbz.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvDbz.text = sp2B

        //脂肪
        val zz = "脂肪${dietInfo.fatRatio}%"
        // Same layout again, with "肪" closing the label part.
        val sp3B = SpannableStringBuilder(zz)
        sp3B.setSpan(
            ForegroundColorSpan(Color.parseColor("#666666")),
            0,
            zz.indexOf("肪") + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sp3B.setSpan(
            RelativeSizeSpan(1.25f),
            zz.indexOf("肪") + 1,
            zz.indexOf("%"),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sp3B.setSpan(
            ForegroundColorSpan(Color.parseColor("#333333")),
            zz.indexOf("肪") + 1,
            zz.indexOf("%"),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sp3B.setSpan(
            ForegroundColorSpan(Color.parseColor("#666666")),
            zz.indexOf("%") + 1,
            zz.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvZf.text = sp3B
        // Either "--" or the target as an Int, which the template turns into text; the decimals of
        // the target are cut off.
        val targetKcal = if (dietInfo.targetKcal == 0.0) "--" else dietInfo.targetKcal.toInt()
        val dietSummaryText =
            "饮食摄入" + dietInfo.todayKcal.toInt() + "千卡/推荐摄入${targetKcal}千卡"
        val sp4B = SpannableStringBuilder(dietSummaryText)
        // The first four characters are the fixed label "饮食摄入", so a fixed end index of 4 marks
        // it.
        sp4B.setSpan(
            ForegroundColorSpan(Color.parseColor("#333333")),
            0,
            4,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // In "饮食摄入1200千卡/推荐摄入1800千卡" the first "入" is at index 3, so the enlarged span is "1200".
        // The colour span runs through the first "卡" and covers "1200千卡", and from "/" onward the
        // text is grey.
        sp4B.setSpan(
            RelativeSizeSpan(1.5f),
            dietSummaryText.indexOf("入") + 1,
            dietSummaryText.indexOf("千"),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sp4B.setSpan(
            ForegroundColorSpan(Color.parseColor("#5690eb")),
            dietSummaryText.indexOf("入") + 1,
            dietSummaryText.indexOf("卡") + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sp4B.setSpan(
            ForegroundColorSpan(Color.parseColor("#999999")),
            dietSummaryText.indexOf("/"),
            dietSummaryText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvFoodYssrTjsr.text = sp4B
        val walkInfo = t.walkInfo
        val hwStepNumber = walkInfo.stepNumber
        val xiaomiStepNumber = walkInfo.convertStepNumber
        // The step total shown everywhere is the sum of the two step counts from the response.
        val currentStepNumber = xiaomiStepNumber + hwStepNumber
        val finishTotal = walkInfo.cfFinishTotal
        val cfTaskTotal = walkInfo.cfTaskTotal
        val zmFlag = walkInfo.zmFlag
        val userStepGoal = LoginInfoSp.getInstance(mActivity).stepGoal //当前用户的步数目标
        // Integer percent of the user's stored goal, with 10000 used when the stored goal is zero
        // or less. For example, 6500 steps against a goal of 8000 gives 650000 / 8000 = 81, since
        // integer division truncates.
        val stepCompletePercent =
            if (userStepGoal > 0) currentStepNumber * 100 / userStepGoal else currentStepNumber * 100 / 10000
        binding.arcSportView.setValueData(currentStepNumber.toString())
        binding.arcSportView.setProgress(stepCompletePercent)
        // Cleared first so that repeated refreshes do not pile up icons from earlier responses.
        binding.llAddCf.removeAllViews()
        // finishTotal completed icons are followed by cfTaskTotal − finishTotal pending ones. With
        // 3 tasks and 1 done, that is 1 completed and 2 pending. When finishTotal ≥ cfTaskTotal
        // the second loop does not run.
        for (i in 0 until finishTotal) {
            val imageView = ImageView(mActivity)
            imageView.setImageResource(R.drawable.base_cfwc)
            val layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            // Left margin of 10 raw pixels, not dp, between neighbouring icons.
            layoutParams.setMargins(10, 0, 0, 0)
            imageView.layoutParams = layoutParams
            binding.llAddCf.addView(imageView)
        }
        for (i in 0 until cfTaskTotal - finishTotal) {
            val imageView = ImageView(mActivity)
            imageView.setImageResource(R.drawable.base_cfwwc)
            val layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            layoutParams.setMargins(10, 0, 0, 0)
            imageView.layoutParams = layoutParams
            binding.llAddCf.addView(imageView)
        }

        // zmFlag is read as a comma-separated pair. The first item sets the zz icon and the second
        // the mm icon; "1" picks one drawable and any other text picks the other. Without a comma,
        // both icons keep their previous images.
        if (!TextUtils.isEmpty(zmFlag) && zmFlag?.contains(",") == true) {
            val split =
                zmFlag.split(",").toTypedArray()

            if (split[0] == "1") {
                binding.ivSportZz.setImageResource(R.drawable.base_sport_zz_wc)
            } else {
                binding.ivSportZz.setImageResource(R.drawable.base_sport_zz_wwc)
            }

            if (split[1] == "1") {
                binding.ivSportMm.setImageResource(R.drawable.base_sport_mm_wc)
            } else {
                binding.ivSportMm.setImageResource(R.drawable.base_sport_mm_wwc)
            }
        }
        val calorie = walkInfo.calorie
        val convertCalorie = walkInfo.convertCalorie
        // Exercise calories from the two sources are added, and toInt truncates the result for
        // display.
        val caloriesCount = calorie + convertCalorie
        val sportDescText = "运动消耗 ${caloriesCount.toInt()}千卡"
        val sp5B = SpannableStringBuilder(sportDescText)
        // The number between "耗" and "千" is enlarged 1.5 times, and the colour runs from that
        // number to the end, so it covers the unit as well.
        sp5B.setSpan(
            RelativeSizeSpan(1.5f),
            sportDescText.indexOf("耗") + 1,
            sportDescText.indexOf("千"),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sp5B.setSpan(
            ForegroundColorSpan(Color.parseColor("#f58c28")),
            sportDescText.indexOf("耗") + 1,
            sportDescText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvSportDesc.text = sp5B

        // The side-by-side layout repeats the step data shown in the step ring.
        binding.tvLeftStep.text = currentStepNumber.toString()
        // Same formula as stepCompletePercent. barProgress then clamps it, so 12000 steps against
        // a goal of 8000 gives 150, which the bar shows as 100.
        val lastStepPercent =
            if (userStepGoal > 0) currentStepNumber * 100 / userStepGoal else currentStepNumber * 100 / 10000
        barProgress(binding.progressbarStep, lastStepPercent)
        // Same parse of zmFlag as above, but the second flag picks the mm_2 or mm_1 drawables for
        // this layout.
        if (!TextUtils.isEmpty(zmFlag) && zmFlag?.contains(",") == true) {
            val split =
                zmFlag.split(",").toTypedArray()

            if (split[0] == "1") {
                binding.ivLeftZz.setImageResource(R.drawable.base_sport_zz_wc)
            } else {
                binding.ivLeftZz.setImageResource(R.drawable.base_sport_zz_wwc)
            }

            if (split[1] == "1") {
                binding.ivLeftMm.setImageResource(R.drawable.base_sport_mm_2)
            } else {
                binding.ivLeftMm.setImageResource(R.drawable.base_sport_mm_1)
            }
        }
        // The same SpannableStringBuilder instance is set on both the sport summary and this
        // left-side label.
        binding.tvLeftDesc.text = sp5B

        val ysTodayCal = dietInfo.todayKcal //饮食摄入
        val ysYxyCal = dietInfo.targetKcal //推荐摄入
        val dietDescText = "饮食摄入${ysTodayCal.toInt()}千卡"
        val sp7B = SpannableStringBuilder(dietDescText)
        binding.ivRightYs.setImageResource(R.drawable.base_food_icon)
        // The remaining-intake label follows the same rules as the diet ring: dashes when there is
        // no target.
        if (ysYxyCal == 0.0) {
            binding.tvRightHksr.text = "--"
        } else {
            if (mResidue.isSuccess) {
                mResidue.getOrThrow().apply {
                    // Only the integer part is tested, so a remainder of 0.5 shows "0". A larger
                    // positive remainder is shown in BigDecimal's full text form.
                    if (toInt() > 0) {
                        binding.tvRightHksr.text = this.toString()
                    } else {
                        binding.tvRightHksr.text = "0"
                    }
                }
            }
        }

        // Calories burned: basal metabolism plus exercise from both sources.
        val caloriesBurned =
            dietInfo.bmr + calorie + convertCalorie //基础代谢与运动消耗之和
        // Chooses the drawables and number colour by comparing intake with calories burned. With
        // bmr 1400, exercise 300 and intake 1800, burned is 1700 ≤ 1800, so the first branch
        // applies.
        if (caloriesBurned <= ysTodayCal) {
            binding.ivRightYs.setImageResource(R.drawable.base_food_icon_1)
            val progressDrawable1 = ContextCompat.getDrawable(
                mActivity,
                R.drawable.health_food_progress_1
            )
            binding.progressbarFood.progressDrawable = progressDrawable1
            // Both branches use the same spans for the label and the enlarged number; they differ
            // only in the colour from the number to the end.
            sp7B.setSpan(
                ForegroundColorSpan(Color.parseColor("#333333")),
                0,
                4,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            sp7B.setSpan(
                RelativeSizeSpan(1.5f),
                dietDescText.indexOf("入") + 1,
                dietDescText.indexOf("千"),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            sp7B.setSpan(
                ForegroundColorSpan(Color.parseColor("#f06c72")),
                dietDescText.indexOf("入") + 1,
                dietDescText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            binding.ivRightYs.setImageResource(R.drawable.base_food_icon)
            val progressDrawable1 = ContextCompat.getDrawable(
                mActivity,
                R.drawable.health_food_progress_2
            )
            binding.progressbarFood.progressDrawable = progressDrawable1
            sp7B.setSpan(
                ForegroundColorSpan(Color.parseColor("#333333")),
                0,
                4,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            sp7B.setSpan(
                RelativeSizeSpan(1.5f),
                dietDescText.indexOf("入") + 1,
                dietDescText.indexOf("千"),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            sp7B.setSpan(
                ForegroundColorSpan(Color.parseColor("#5690eb")),
                dietDescText.indexOf("入") + 1,
                dietDescText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Same percentage as the diet ring, but barProgress caps it at 100 and raises 1–4 to 5.
        if (mAchievePercent.isSuccess) {
            val achievePercent =
                (mAchievePercent.getOrThrow().toDouble() * 100).toInt()
            barProgress(binding.progressbarFood, achievePercent)
        }

        val targetKcal1 =
            if (dietInfo.targetKcal == 0.0) "--" else dietInfo.targetKcal.toInt()
        binding.tvRightTjsr.text = "推荐摄入${targetKcal1}千卡"
        binding.tvRightDesc.text = sp7B
        val adList = t.adList
        // The pager is shown when there is at least one advert, but auto-scroll starts only with
        // two or more. A new adapter is created on every refresh.
        if (adList.size > 0) {
            binding.vpAd.visibility = View.VISIBLE
            binding.vpAd.adapter = WeightManagerAdAdapter(adList)
            if (adList.size > 1) {
                startAutoScroll()
            }
        } else {
            binding.vpAd.visibility = View.GONE
        }
    }

    /**
     * Truncates toward zero to one decimal with RoundingMode.DOWN: 23.49 gives "23.4" and -1.26
     * gives "-1.2". BigDecimal.valueOf uses the Double's shortest text form, so 0.1 stays 0.1.
     * require throws IllegalArgumentException for NaN or infinity.
     */
    private fun formaterData(data: Double): String {
        require(!data.isInfinite() && !data.isNaN()) { "Input cannot be Infinity or NaN" }
        return BigDecimal.valueOf(data).setScale(1, RoundingMode.DOWN).toString()
    }

    /**
     * Limits a percentage to 0–100 and raises values from 1 to 4 up to 5. For example, 3 becomes
     * 5, 0 stays 0, -2 becomes 0 and 150 becomes 100.
     */
    private fun barProgress(progressBar: ProgressBar, p: Int) {
        var progress = p
        if (progress > 100) {
            progress = 100
        } else if (progress < 0) {
            progress = 0
        } else if (progress in 1..4) {
            progress = 5
        }
        progressBar.progress = progress
    }

    /**
     * Both numbers go through toString first, so 0.1 is read as the decimal 0.1 rather than its
     * exact binary value. The result has the given scale with HALF_UP rounding. A zero divisor
     * throws ArithmeticException, which callers capture with runCatching.
     */
    private fun dividePrecisely(a: Double, b: Double, scale: Int): BigDecimal {
        val bigNumA = a.toString().toBigDecimal()
        val bigNumB = b.toString().toBigDecimal()
        return bigNumA.divide(bigNumB, scale, RoundingMode.HALF_UP)
    }

    /**
     * Maps the evaluation level 0–4 to an icon and text colour, with 3 and 4 sharing one style.
     * Any other level changes neither view.
     */
    fun pointResource(lever: Int, imageView: ImageView, textView: TextView) {
        when (lever) {
            0 -> {
                imageView.setImageResource(R.drawable.base_point_0) //异常
                textView.setTextColor(Color.parseColor("#909090"))
            }

            1 -> {
                imageView.setImageResource(R.drawable.base_point_4) //偏低
                textView.setTextColor(Color.parseColor("#f5c86e"))
            }

            2 -> {
                imageView.setImageResource(R.drawable.base_point_1) //正常
                textView.setTextColor(Color.parseColor("#28b46e"))
            }

            3, 4 -> {
                imageView.setImageResource(R.drawable.base_point_2) //偏高
                textView.setTextColor(Color.parseColor("#dc3c3c"))
            }
        }
    }

    /**
     * Called from the PHP request's onNext. It fills four sections in turn, and each list section
     * is hidden when its data is empty.
     */
    fun updateDownUi(t: PhpWeightManage) {
        val modularData = t.res.modularData
        // The course section appears only when it has entries; they are shown in a horizontal list
        // with the titles from the same block.
        if (modularData.data.size > 0) {
            binding.llRzjxs.visibility = View.VISIBLE
            binding.tvRzjxs.text = modularData.ltitle
            binding.tvRzjxsDesc.text = modularData.stitle
            binding.rvClassLib.layoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
            val data = modularData.data
            binding.rvClassLib.adapter = HealthClassLibAdapter(mActivity, data)
        } else {
            binding.llRzjxs.visibility = View.GONE
        }
        //训练计划
        val dayPlans = t.res.DayPlans
        binding.tvJxxljh.text = dayPlans.ltitle
        binding.tvJxxlyjhDesc.text = dayPlans.stitle
        val daydata = dayPlans.daydata
        // Only the first task decides the plan card: conduct "0" falls back to the recommended
        // plan, "1" shows an ongoing plan and "2" a rest day. Any other value leaves the section
        // visible with whatever an earlier bind set.
        if (daydata != null && daydata.taskData != null && daydata.taskData!!.size > 0) {
            val data = daydata.taskData!![0]
            binding.llJxxljh.visibility = View.VISIBLE
            when (data.conduct) {
                "0" -> {//推荐
                    val plans = dayPlans.plans
                    if (plans != null && plans.size > 0) {
                        // Even with a task present, a "0" state shows the first recommended plan,
                        // or hides the section when there is none.
                        recommendPlan(plans[0])
                    } else {
                        binding.llJxxljh.visibility = View.GONE
                    }
                }

                "1" -> {//进行中
                    GlideUtils.displayCustomIcon(
                        BaseApplication.getContext(),
                        binding.ivXljh,
                        data.imgUrl,
                        R.drawable.base_defult_adv
                    )
                    binding.tvXljhTitle.text = data.videoName //名称
                    binding.tvXljhDesc.visibility = View.GONE //描述
                    binding.rlProgress.visibility = View.VISIBLE
                    // Type codes map to label text; an unknown code shows an empty label.
                    when (data.type) {//1竞赛,2定制,3训练营
                        "1" -> binding.tvXljhFlag.text = "竞赛"
                        "2" -> binding.tvXljhFlag.text = "个人定制"
                        "3" -> binding.tvXljhFlag.text = "训练营"
                        else -> binding.tvXljhFlag.text = ""
                    }
                    binding.tvProgress.text = "今日已完成${data.progress}%"
                    // Both the card and the status row open the same camp screen with the camp id
                    // and the numeric type. isRefresh is set so returning reloads the screen.
                    binding.rlXljh.setOnClickListener {
                        isRefresh = true
                        ARouter.getInstance()
                            .build("/module_train/activity/CampActivity")
                            .withString("id", data.campid)
                            .withInt("type", data.type.toInt())
                            .navigation()
                    }
                    binding.llXlzt.setOnClickListener {
                        isRefresh = true
                        ARouter.getInstance()
                            .build("/module_train/activity/CampActivity")
                            .withString("id", data.campid)
                            .withInt("type", data.type.toInt())
                            .navigation()
                    }
                    // Only a progress that parses as exactly 100 counts as done. A value such as
                    // "50.5" cannot be parsed as an Int, so the exception is caught and the status
                    // row keeps its previous text and icon.
                    try {
                        if (data.progress.toInt() == 100) {//训练状态
                            binding.ivXlzt.setImageResource(R.drawable.base_zan)
                            binding.tvXlzt.text = "太棒了！今日训练计划已完成，继续加油哦！"
                            binding.tvXlzt.setTextColor(Color.parseColor("#239682"))
                        } else {
                            binding.ivXlzt.setImageResource(R.drawable.base_plans)
                            binding.tvXlzt.text = "您已有进行中的训练计划，快去训练吧"
                            binding.tvXlzt.setTextColor(Color.parseColor("#e6af23"))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                "2" -> {//休息日
                    GlideUtils.displayCustomIcon(
                        BaseApplication.getContext(),
                        binding.ivXljh,
                        data.imgUrl,
                        R.drawable.base_defult_adv
                    )
                    binding.tvXljhTitle.text = data.videoName //名称
                    binding.tvXljhDesc.visibility = View.GONE //描述
                    binding.rlProgress.visibility = View.VISIBLE
                    when (data.type) {//1竞赛,2定制,3训练营
                        "1" -> binding.tvXljhFlag.text = "竞赛"
                        "2" -> binding.tvXljhFlag.text = "个人定制"
                        "3" -> binding.tvXljhFlag.text = "训练营"
                        else -> binding.tvXljhFlag.text = ""
                    }
                    // Rest days replace the progress text with a fixed label and use the holiday
                    // icon and text.
                    binding.tvProgress.text = "休息日"
                    binding.ivXlzt.setImageResource(R.drawable.base_holiday)
                    binding.tvXlzt.text = "今天是计划中的休息日，放松一下吧!"
                    binding.tvXlzt.setTextColor(Color.parseColor("#a176ce"))

                    // In this branch only the status row gets a new listener. The card keeps
                    // whichever listener an earlier bind attached.
                    binding.llXlzt.setOnClickListener {
                        isRefresh = true
                        ARouter.getInstance()
                            .build("/module_train/activity/CampActivity")
                            .withString("id", data.campid)
                            .withInt("type", data.type.toInt())
                            .navigation()
                    }
                }
            }
        } else {//推荐
            // Without task data, the section falls back to the recommended plan, or is hidden when
            // there is none.
            val plans = dayPlans.plans
            if (plans != null && plans.size > 0) {
                recommendPlan(plans[0])
            } else {
                binding.llJxxljh.visibility = View.GONE
            }
        }
        //知规所
        val rticle = t.res.rticle
        // The article section needs a non-null, non-empty list; its title is also cached for the
        // article-list screen.
        if (rticle != null && rticle.data != null && rticle.data!!.size > 0) {
            articleTitle = rticle.ltitle
            binding.llZzs.visibility = View.VISIBLE
            binding.tvZzsTitle.text = rticle.ltitle
            binding.tvZzsDesc.text = rticle.stitle
            binding.rvZzs.layoutManager = LinearLayoutManager(mActivity)
            binding.rvZzs.adapter = HealthZzsAdapter(rticle.data!!)
        } else {
            binding.llZzs.visibility = View.GONE
        }
        //热门动态
        val blogres = t.res.blogres
        if (blogres != null && blogres.data != null && blogres.data!!.size > 0) {
            binding.llRmtl.visibility = View.VISIBLE
            binding.tvRmtlTitle.text = blogres.ltitle
            binding.tvRmtlDesc.text = blogres.stitle
            binding.rvRmtl.layoutManager = LinearLayoutManager(mActivity)
            // blogres.data is serialized back to JSON and parsed again as the talk list the
            // adapter takes.
            val data = GsonUtil.GsonString(blogres.data)
            // The TypeToken subclass keeps the generic List<TrendCollectResponse> type at runtime,
            // which Gson needs because of type erasure.
            val type = object : TypeToken<List<TrendCollectResponse>?>() {}.type
            val data1: List<TrendCollectResponse> = Gson().fromJson(data, type)
            binding.rvRmtl.adapter = WeightManageFriendTalkAdapter(mActivity, data1)
        } else {
            binding.llRmtl.visibility = View.GONE
        }
    }

    /**
     * 推荐计划
     */
    @SuppressLint("SetTextI18n")
    private fun recommendPlan(plan: PhpWeightManage.Plan) {
        // The recommended card shows a description, hides the progress row and uses the assessment
        // prompt. The status row starts the custom-plan flow, and the card opens the camp
        // introduction screen.
        binding.llJxxljh.visibility = View.VISIBLE
        GlideUtils.displayCustomIcon(
            BaseApplication.getContext(),
            binding.ivXljh,
            plan.imgUrl,
            R.drawable.base_defult_adv
        )
        binding.tvXljhTitle.text = plan.campname
        binding.tvXljhDesc.visibility = View.VISIBLE
        binding.tvXljhDesc.text = plan.campdesc
        binding.ivXlzt.setImageResource(R.drawable.base_assessment)
        binding.tvXlzt.text = "评估身体状况，为你定制专属计划>>"
        binding.tvXlzt.setTextColor(Color.parseColor("#f58c28"))
        //点击事件
        binding.llXlzt.setOnClickListener {
            isRefresh = true
            // Passes the plan's own fields, which decide between the conflict dialog and going
            // straight to the questionnaire.
            customPrograms(
                plan.status,
                plan.canAdd,
                plan.url,
                plan.campid,
                plan.type,
                plan.tips,
                plan.programmeId
            )
        }
        binding.rlXljh.setOnClickListener {
            isRefresh = true
            ARouter.getInstance()
                .build("/module_train/activity/TrainCampIntroduceActivity")
                .withString("id", plan.campid)
                .navigation()
        }
        binding.rlProgress.visibility = View.GONE
    }


    /**
     * 定制计划
     */
    private fun customPrograms(
        status: String,
        canAdd: String,
        url: String,
        camid: String,
        type: String,
        addTips: String,
        programmeId: String
    ) {
        // A conflict is reported only when status is "1" or "3" and canAdd is "0". For example,
        // status "1" with canAdd "1" goes straight to the questionnaire.
        if ((TextUtils.equals(status, "1") || TextUtils.equals(status, "3"))
            && TextUtils.equals(canAdd, "0")
        ) {//训练中
            // Server tips take priority; empty tips fall back to the default message.
            showHasClashDialog(
                if (TextUtils.isEmpty(addTips)) {
                    "您当前有进行中的训练，请结束后再进行定制。"
                } else {
                    addTips
                }, camid, url, type, programmeId
            )
        } else {
            // Without a questionnaire url, only an info message is shown and no navigation
            // happens.
            if (TextUtils.isEmpty(url)) {
                SimpleHUD.showInfoMessage(mActivity, "连接异常，刷新后再试")
                return
            }
            ARouter.getInstance()
                .build("/module_train/activity/QuestionnaireActivity")
                .withString("AdvUrl", url)
                .withString("fromActivity", "1")
                .withString("cid", programmeId)
                .withString("type", type)
                .navigation()
        }
    }

    /**
     * @param tips       提示语
     * @param clashCid   冲突计划的cid
     * @param url        问卷
     * @param type       训练的类型
     */
    fun showHasClashDialog(tips: String?, clashCid: String, url: String, type: String, programmeId: String) {
        // "是" cancels the conflicting plan and then opens the questionnaire, while "否" only closes
        // the dialog. Touching outside does not dismiss it.
        val dialog = Dialog(mActivity, R.style.commonDialog_style)
        val view: View = LayoutInflater.from(mActivity).inflate(R.layout.active_train_dialog, null)
        val content = view.findViewById<TextView>(R.id.tv_content)
        val operate1 = view.findViewById<TextView>(R.id.tv_operate1)
        val operate2 = view.findViewById<TextView>(R.id.tv_operate2)
        content.text = tips
        operate1.text = "是"
        operate2.text = "否"
        operate1.setOnClickListener {
            // The cancel type is always "3". The dialog closes at once while the request is still
            // running.
            cancelCampCustomize(clashCid, "3", url, type, programmeId)
            dialog.dismiss()
        }
        operate2.setOnClickListener { dialog.dismiss() }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(view)
        dialog.show()
    }


    /**
     * 取消冲突的定制计划
     *
     * @param clashCid   冲突计划的cid
     */
    private fun cancelCampCustomize(clashCid: String, clashType: String, url: String, type: String, programmeId: String) {
        // Common PHP parameters plus the id and type of the plan to cancel.
        val map = HttpReqParaCommon.getBasePhpRequest(mActivity)
        map["cid"] = clashCid
        map["type"] = clashType
        val impl: Api = ApiImpl()
        impl.cancelCampCustomize(
            object : DefaultSubscriber<List<CancelCampCustomize>>() {
                // Any emitted list, empty or not, leads to the questionnaire. On an error the
                // trace is only printed and the user stays on this screen.
                override fun onNext(t: List<CancelCampCustomize>) {
                    // 取消成功后进入问卷定制
                    ARouter.getInstance()
                        .build("/module_train/activity/QuestionnaireActivity")
                        .withString("AdvUrl", url)
                        .withString("fromActivity", "1")
                        .withString("cid", programmeId)
                        .withString("type", type)
                        .navigation()
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onComplete() {
                }
            },
            map
        )
    }


    /**
     * 数据的初始化
     */
    fun initData() {
        // The two requests are independent, so the upper and lower sections may be filled in
        // either order.
        val para = HttpReqParaCommon.getJavaRequest(mActivity)
        val impl = ApiImpl()
        //java体重
        impl.weightManage(object : DefaultSubscriber<WeightManage>() {
            override fun onNext(t: WeightManage) {
                updateTopUi(t)
            }

            override fun onError(e: Throwable) {
                // Only this request ends the refresh animation, on either error or completion. The
                // PHP request never touches the spinner.
                binding.srfRefresh.finishRefresh()
            }

            override fun onComplete() {
                binding.srfRefresh.finishRefresh()
            }
        }, para)
        //php体重
        val paraPhp = HttpReqParaCommon.getBasePhpRequest(mActivity)
        // A failure here is only printed, and the lower sections keep their previous content.
        impl.phpWeightManage(object : DefaultSubscriber<PhpWeightManage>() {
            override fun onNext(t: PhpWeightManage) {
                updateDownUi(t)
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
            }

            override fun onComplete() {
            }
        }, paraPhp)
    }

    override fun onClick(v: View) {
        // The branch is chosen by view id; the first branch whose listed id matches runs.
        when (v.id) {
            binding.rlJxxlyjh.id, binding.rlRzjxs.id -> {
                isRefresh = true
                ARouter.getInstance().build("/module_train/activity/TrainActivity").navigation()

            }

            binding.llNoWeight.id -> {
                isRefresh = true
                ARouter.getInstance().build("/module_health/WeightFatActivity").navigation()
            }

            binding.llHasWeight.id -> {
                isRefresh = true
                // Stores today as yyyyMMdd, so updateTopUi keeps the weight hint hidden for the
                // rest of the day.
                val longTime = DateUtil.formatTime1(System.currentTimeMillis(), "yyyyMMdd")
                PreferenceHelper.putSpData(
                    "lorrero_sp",
                    HEALTH_WEIGHT_HINT + "_" + LoginInfoSp.getInstance(mActivity).userId,
                    longTime
                )
                ARouter.getInstance().build("/module_health/WeightFatActivity").navigation()
                binding.tvWeightHint.visibility = View.GONE
            }

            binding.ivChange.id -> {
                // The switch icons rotate the cards: combined to sport ("1"), sport to food ("2"),
                // food to combined ("3"). Each click hides the old card's hint through
                // updateSpCartTime and saves the new choice.
                updateSpCartTime(binding.switchMixCard.llHealthSwitchCard)
                PreferenceHelper.putSpData(
                    "lorrero_sp",
                    SELECT_CARD + "_" + LoginInfoSp.getInstance(mActivity).userId,
                    "1"
                )
                binding.rlSportCard.visibility = View.VISIBLE
                binding.rlFoodCard.visibility = View.GONE
                binding.llMix.visibility = View.GONE
            }

            binding.ivSportChange.id -> {
                updateSpCartTime(binding.switchSportCard.llHealthSwitchCard)
                PreferenceHelper.putSpData(
                    "lorrero_sp",
                    SELECT_CARD + "_" + LoginInfoSp.getInstance(mActivity).userId,
                    "2"
                )
                binding.rlSportCard.visibility = View.GONE
                binding.rlFoodCard.visibility = View.VISIBLE
                binding.llMix.visibility = View.GONE
            }

            binding.ivFoodChange.id -> {
                updateSpCartTime(binding.switchFoodCard.llHealthSwitchCard)
                PreferenceHelper.putSpData(
                    "lorrero_sp",
                    SELECT_CARD + "_" + LoginInfoSp.getInstance(mActivity).userId,
                    "3"
                )
                binding.rlSportCard.visibility = View.GONE
                binding.rlFoodCard.visibility = View.GONE
                binding.llMix.visibility = View.VISIBLE
            }

            // Opening sport details does not set isRefresh, so returning from it does not reload.
            binding.llSport.id, binding.rlSportCard.id -> {
                ARouter.getInstance().build("/module_health/activity/NewSportDetailsActivity")
                    .navigation()
            }

            binding.llFood.id, binding.rlFoodCard.id -> {
                isRefresh = true
                //0未开通
                if (LoginInfoSp.getInstance(Utils.getContext()).dietstatus == 0) {
                    ARouter.getInstance().build("/module_health/activity/ConfirmationActivity")
                        .withString("fromWhere", "DataListFragment")
                        .navigation()

                } else {
                    ARouter.getInstance().build("/module_health/activity/FoodRecordActivity")
                        .navigation()
                }
            }

            binding.rlZzs.id -> {
                isRefresh = true
                // The type extra is fixed at 1, and the title comes from the last article
                // response.
                val intent = Intent(mActivity, SelectArticleActivity::class.java)
                intent.putExtra("title", articleTitle)
                intent.putExtra("type", 1)
                startActivity(intent)

            }

            binding.tvRmtlMore.id -> {
                // Saves the community flag and then casts the host. The cast assumes the fragment
                // sits in HealthActivity; any other host throws ClassCastException.
                PreferenceHelper.putSpData("lorrero_sp", "community_all_see", true)
                (mActivity as HealthActivity).selectCommunity()
            }
        }
    }
}
