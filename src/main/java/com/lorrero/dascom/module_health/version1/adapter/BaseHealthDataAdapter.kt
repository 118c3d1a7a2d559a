/*
 * Shows health data items as square cells in a RecyclerView grid, with a chart chosen by each
 * item's id. RecyclerView calls getItemViewType first to turn the id into a view type.
 * onCreateViewHolder then puts the matching chart view into rlCustomView, and onBindViewHolder
 * fills in the name, value, unit, time text and images. Each bind also sets a click listener that
 * opens a screen through ARouter based on the id. The chart fields are shared by the whole
 * adapter, so each one refers to the chart of the most recently created holder of its type.
 */
package com.lorrero.dascom.module_health.version1.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.lib_base.sp.LoginInfoSp
import com.lorrero.dascom.lib_base.utils.CommonUtils
import com.lorrero.dascom.lib_base.utils.LogUtils
import com.lorrero.dascom.lib_base.utils.Utils
import com.lorrero.dascom.lib_base.widget.healthdata.BloodOxygenBarView
import com.lorrero.dascom.lib_base.widget.healthdata.HeartLineView
import com.lorrero.dascom.lib_base.widget.healthdata.WeightLineView
import com.lorrero.dascom.lib_http.response.health.HealthData
import com.lorrero.dascom.module_health.databinding.BarChartFourBinding
import com.lorrero.dascom.module_health.databinding.BarChartSleepBinding
import com.lorrero.dascom.module_health.databinding.BarChartThreeBinding
import com.lorrero.dascom.module_health.databinding.BarChartThreeSugarBinding
import com.lorrero.dascom.module_health.databinding.BarChartTwoBinding
import com.lorrero.dascom.module_health.databinding.HealthItemDataBinding
import com.lorrero.dascom.module_health.version1.ui.HealthDataFragment

/**
 * mContext is the fragment, used only to handle the uric acid click; context is the activity used
 * to build chart views; data is read by position on every call.
 */
open class BaseHealthDataAdapter(
    var mContext: HealthDataFragment,
    var context: AppCompatActivity,
    var data: MutableList<HealthData.HealthDataItem>
) :
    RecyclerView.Adapter<BaseHealthDataAdapter.ViewHolder1>() {

    /**
     * The holder keeps only the item binding, so the chart views built for it are reached only
     * through the adapter-wide fields below.
     */
    inner class ViewHolder1(var binding: HealthItemDataBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Each view-type constant has the same value as the item id it stands for, so id 3 gives type
     * 3; getItemViewType sends any id without a constant here to DEFAULT.
     */
    private val WEIGHT = 2
    private var PRESSURE = 3
    private var SUGAR = 4
    private var SLEEP = 5
    private var HEART = 7
    private var BLOODFAT = 9
    private var URICACID = 10
    private var BLOODOXYGEN = 15

    /**
     * For DEFAULT, onCreateViewHolder matches no branch, so the holder gets no chart and
     * rlCustomView keeps whatever it was inflated with.
     */
    private var DEFAULT = -1

    /**
     * Each onCreateViewHolder of a matching type replaces these references, so a second weight
     * holder makes lineView point at the new chart; reading a lateinit field before any holder of
     * its type exists throws UninitializedPropertyAccessException.
     */
    var lineView: WeightLineView? = null
    lateinit var bpBinding: BarChartFourBinding
    lateinit var bsBinding: BarChartThreeSugarBinding
    lateinit var slBinding: BarChartSleepBinding
    var heartView: HeartLineView? = null
    lateinit var tcBinding: BarChartTwoBinding
    lateinit var uaBinding: BarChartThreeBinding
    var oxygenView: BloodOxygenBarView? = null

    /**
     * Screen width minus 30dp, halved with integer division, gives two square cells per row; on a
     * 1080px screen with density 3, (1080 - 90) / 2 = 495px; it is worked out once, when the
     * adapter is built.
     */
    val itemWidth = (CommonUtils.getScreenWidth() - CommonUtils.dip2px(30f)) / 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder1 {
        val binding =
            HealthItemDataBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Every chart fills the container and is centred, and these params are passed to addView
        // for each type.
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        params.addRule(RelativeLayout.CENTER_IN_PARENT) // 居中父布局
        // The container is cleared before the chart is added, so it holds only the one chart for
        // this type.
        if (viewType == WEIGHT) {
            binding.rlCustomView.removeAllViews()
            lineView = WeightLineView(context)
            // The chart is built in code and has no id from a layout, so generateViewId gives it a
            // unique one.
            lineView!!.id = View.generateViewId()
            binding.rlCustomView.addView(lineView, params)
        } else if (viewType == PRESSURE) {
            binding.rlCustomView.removeAllViews()
            // The chart is inflated with attachToRoot false and then added by addView, so the
            // params passed there decide its size.
            bpBinding = BarChartFourBinding.inflate(
                LayoutInflater.from(context), binding.rlCustomView, false
            )
            binding.rlCustomView.addView(bpBinding.root, params)
        } else if (viewType == SUGAR) {
            binding.rlCustomView.removeAllViews()
            bsBinding = BarChartThreeSugarBinding.inflate(
                LayoutInflater.from(context), binding.rlCustomView, false
            )
            binding.rlCustomView.addView(bsBinding.root, params)
        } else if (viewType == SLEEP) {
            binding.rlCustomView.removeAllViews()
            slBinding = BarChartSleepBinding.inflate(
                LayoutInflater.from(context), binding.rlCustomView, false
            )
            binding.rlCustomView.addView(slBinding.root, params)
        } else if (viewType == HEART) {
            binding.rlCustomView.removeAllViews()
            heartView = HeartLineView(context)
            heartView!!.id = View.generateViewId()
            binding.rlCustomView.addView(heartView, params)
        } else if (viewType == BLOODFAT) {
            // This branch builds its own params that shadow the outer ones; they have the same
            // size and rule.
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
            params.addRule(RelativeLayout.CENTER_IN_PARENT) // 居中父布局
            binding.rlCustomView.removeAllViews()
            tcBinding = BarChartTwoBinding.inflate(
                LayoutInflater.from(context), binding.rlCustomView, false
            )
            binding.rlCustomView.addView(tcBinding.root, params)
        } else if (viewType == URICACID) {
            binding.rlCustomView.removeAllViews()
            uaBinding = BarChartThreeBinding.inflate(
                LayoutInflater.from(context), binding.rlCustomView, false
            )
            binding.rlCustomView.addView(uaBinding.root, params)
        } else if (viewType == BLOODOXYGEN) {
            binding.rlCustomView.removeAllViews()
            oxygenView = BloodOxygenBarView(context)
            oxygenView!!.id = View.generateViewId()
            binding.rlCustomView.addView(oxygenView, params)
        }
        return ViewHolder1(binding)
    }

    /**
     * Ids with no chart, such as 6 (diet) or 20, return DEFAULT (-1).
     */
    override fun getItemViewType(position: Int): Int {
        if (data[position].id == 2) { //体重体脂
            return WEIGHT
        } else if (data[position].id == 3) { //血压
            return PRESSURE
        } else if (data[position].id == 4) { //血糖
            return SUGAR
        } else if (data[position].id == 5) { //睡眠
            return SLEEP
        } else if (data[position].id == 7) { //心跳
            return HEART
        } else if (data[position].id == 9) { //血脂
            return BLOODFAT
        } else if (data[position].id == 10) { //尿酸
            return URICACID
        } else if (data[position].id == 15) { //血氧
            return BLOODOXYGEN
        }

        return DEFAULT
    }

    override fun onBindViewHolder(holder: ViewHolder1, position: Int) {
        // Every bind sets the cell to itemWidth by itemWidth, whatever size the layout gave it.
        val layoutParams = holder.binding.rlItem.layoutParams
        layoutParams.width = itemWidth
        layoutParams.height = itemWidth
        holder.binding.rlItem.layoutParams = layoutParams
        val item = data[position]
        holder.binding.tvName.setText(item.name)
        // A new listener is set on every bind and replaces the old one, so a recycled holder opens
        // the screen for its current item.
        pageDetail(holder, item.id)
        // TextUtils.isEmpty is true for both null and "", so either one takes the no-data path.
        if (TextUtils.isEmpty(item.value)) {//没有数据
            healthItemNoData(holder.binding, item)
        } else {
            // A recycled holder may come from a no-data bind that hid the chart, so the chart is
            // shown again here; the background is hidden until the ids 17–20 check below.
            holder.binding.ivBgImg.visibility = View.GONE
            holder.binding.rlCustomView.visibility = View.VISIBLE
            // 数值 单位
            holder.binding.tvDesc.setText("")
            holder.binding.tvTimeState.setText("")
            holder.binding.tvValue.setText(item.value.toString())
            holder.binding.tvUnit.setText(item.unit.toString())
            // When there is no icon URL, the small picture is hidden so the icon from a previous
            // item does not stay on screen.
            if (TextUtils.isEmpty(item.imageUrl)) {
                holder.binding.ivSmallPic.visibility = View.GONE
            } else {
                holder.binding.ivSmallPic.visibility = View.VISIBLE
                GlideUtils.displayNoPlaceHolder(
                    holder.binding.ivSmallPic.context,
                    item.imageUrl,
                    holder.binding.ivSmallPic
                )
            }

            // Ids 17–20 cover the whole cell with a background image that is sized to match the
            // cell.
            if (item.id == 17 || item.id == 18 || item.id == 19 || item.id == 20) {
                holder.binding.ivBgImg.visibility = View.VISIBLE
                val layoutParams = holder.binding.ivBgImg.layoutParams
                layoutParams.width = itemWidth
                layoutParams.height = itemWidth
                holder.binding.ivBgImg.layoutParams = layoutParams
                GlideUtils.displayNoPlaceHolder(
                    holder.binding.ivBgImg.context,
                    item.backImageUrl,
                    holder.binding.ivBgImg
                )
            }

            // These ids show the time, two spaces, then the evaluation, for example "08:30  正常";
            // any id in none of the three branches, such as 20, keeps the empty tvTimeState set
            // above.
            if (item.id == 1
                || item.id == 2
                || item.id == 3
                || item.id == 4
                || item.id == 9
                || item.id == 10
                || item.id == 12
                || item.id == 17
                || item.id == 18
                || item.id == 19
            ) {
                holder.binding.tvTimeState.setText(item.time + "  " + item.evaluation)
            } else if (item.id == 6
                || item.id == 7
                || item.id == 8
                || item.id == 11
                || item.id == 13
                || item.id == 14
                || item.id == 15
                || item.id == 16
            ) {
                holder.binding.tvTimeState.setText(item.time.toString())
            } else if (item.id == 5) {
                // 睡眠时长，value 单位为分钟
                var timeStr = ""
                // The whole conversion is inside try, so a failure leaves timeStr as "" and
                // tvValue shows nothing.
                try {
                    val time = item.value
                    if (time != null) {
                        // The value is in minutes and is turned into seconds for convertSeconds,
                        // so "450" gives 27000, which becomes "7小时30分钟"; a value that is not a
                        // whole number, such as "7.5", makes toLong throw.
                        timeStr = convertSeconds(time.toLong() * 60)
                        LogUtils.d("时间：$timeStr")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                val spannableString = SpannableString(timeStr)
                // The numbers are shown at 24dp and the unit words at 12dp. For "7小时30分钟", 小 is at
                // index 1, 时 at 2 and 分 at 5, with a length of 7. That gives 24dp on [0,1), 12dp
                // on [1,3), 24dp on [3,5) and 12dp on [5,7). Digits never contain these
                // characters, so indexOf finds the unit words.
                if (timeStr.contains("小时") && timeStr.contains("分钟")) {
                    spannableString.setSpan(
                        AbsoluteSizeSpan(24, true), 0, timeStr.indexOf("小"),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )  // 设置为24dp
                    spannableString.setSpan(
                        AbsoluteSizeSpan(12, true),
                        timeStr.indexOf("小"),
                        timeStr.indexOf("时") + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )  // 设置为12dp
                    spannableString.setSpan(
                        AbsoluteSizeSpan(24, true),
                        timeStr.indexOf("时") + 1,
                        timeStr.indexOf("分"),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )  // 设置为24dp
                    spannableString.setSpan(
                        AbsoluteSizeSpan(12, true),
                        timeStr.indexOf("分"),
                        timeStr.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )  // 设置为12dp
                } else if (timeStr.contains("分钟")) {
                    // Under one hour, for example "45分钟", the span [0,2) is 24dp and [2,4) is
                    // 12dp.
                    spannableString.setSpan(
                        AbsoluteSizeSpan(24, true), 0, timeStr.indexOf("分"),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )  // 设置为24dp
                    spannableString.setSpan(
                        AbsoluteSizeSpan(12, true),
                        timeStr.indexOf("分"),
                        timeStr.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )  // 设置为12dp
                }

                // The styled duration replaces the plain value set above, and the unit is cleared
                // because the text already carries its units.
                holder.binding.tvValue.setText(spannableString)
                holder.binding.tvDesc.setText("")
                holder.binding.tvUnit.setText("")

                holder.binding.tvTimeState.setText(item.time.toString())
            }
        }
    }

    /**
     * The click opens a screen chosen by the item id, which is captured at bind time. Ids outside
     * 1–20 have no case, so clicking them does nothing.
     */
    private fun pageDetail(holder: ViewHolder1, id: Int) {
        holder.binding.rlItem.setOnClickListener {
            when (id) {
                1 -> {
                    ARouter.getInstance()
                        .build("/module_health/activity/HealthBehaviorIndexActivity")
                        .navigation()
                }

                2 -> {
                    ARouter.getInstance()
                        .build("/module_health/WeightFatActivity") // 体重体脂
                        .navigation()
                }

                3 -> {
                    ARouter.getInstance()
                        .build("/module_health/temp4graph/NewBloodActivity")
                        .navigation()
                }

                4 -> {
                    ARouter.getInstance()
                        .build("/module_health/BloodSugarActivity")
                        .navigation()
                }

                5 -> {
                    ARouter.getInstance().build("/module_health/activity/SleepPillowActivity").navigation()
                }

                6 -> {
                    // 饮⻝
                    if (LoginInfoSp.getInstance(Utils.getContext()).getDietstatus() == 0) {
                        // The diet status is read when the click happens, not at bind time. A
                        // status of 0 opens the confirmation screen with fromWhere set; any other
                        // value opens the food record.
                        ARouter.getInstance()
                            .build("/module_health/activity/ConfirmationActivity")
                            .withString("fromWhere", "DataListFragment")
                            .navigation()
                    } else {
                        ARouter.getInstance()
                            .build("/module_health/activity/FoodRecordActivity")
                            .navigation()
                    }
                }

                // 心率
                7 -> {
                    ARouter.getInstance()
                        .build("/module_health/version1/ui/HeartRateActivity")
                        .navigation()
                }

                8 -> {
                    ARouter.getInstance()
                        .build("/module_health/activity/HeightHistoryActivity")
                        .navigation()
                }

                9 -> {
                    ARouter.getInstance().build("/module_health/activity/BloodFatActivity").navigation()
                }

                10 -> {
                    // Uric acid opens no route here; the click is handed to the fragment.
                    mContext.userUricGender();
                }

                11 -> {
                    ARouter.getInstance().build("/module_health/temp4graph/TemperatureActivity").navigation()
                }

                12 -> {
                    ARouter.getInstance().build("/module_health/activity/OtherHealthIndexActivity").navigation()
                }

                13 -> {
                    ARouter.getInstance()
                        .build("/module_health/temp4graph/SportsRecordActivity")
                        .navigation()
                }

                14 -> {
                    ARouter.getInstance()
                        .build("/module_health/temp4graph/StressAndEmotionActivity")
                        .navigation()
                }

                15 -> {
                    ARouter.getInstance()
                        .build("/module_health/temp4graph/OxygenSaturationActivity")
                        .navigation()
                }

                16 -> {
                    ARouter.getInstance().build("/module_health/temp4graph/MetActivity").navigation()
                }

                // Ids 17, 18 and 19 open the same activity, which tells them apart by
                // AI_SPORT_TYPE, the id passed as a string.
                17 -> {
                    ARouter.getInstance()
                        .build("/module_health/ai_sports/squat/activity/AiSquatStartActivity")
                        .withString("AI_SPORT_TYPE", "17")
                        .navigation()
                }

                18 -> {
                    ARouter.getInstance()
                        .build("/module_health/ai_sports/squat/activity/AiSquatStartActivity")
                        .withString("AI_SPORT_TYPE", "18")
                        .navigation()
                }

                19 -> {
                    ARouter.getInstance()
                        .build("/module_health/ai_sports/squat/activity/AiSquatStartActivity")
                        .withString("AI_SPORT_TYPE", "19")
                        .navigation()
                }

                20 -> {
                    ARouter.getInstance().build("/module_health/ai_health/AiHealthAssistantActivity")
                        .navigation()
                }
            }
        }
    }

    /**
     * Clears the value, unit and time, and shows the item's message in tvDesc instead.
     */
    private fun healthItemNoData(
        binding: HealthItemDataBinding,
        healthDataItem: HealthData.HealthDataItem
    ) {
        binding.tvValue.setText("")
        binding.tvUnit.setText("")
        binding.tvTimeState.setText("")
        binding.tvDesc.setText(healthDataItem.message)
        // Hidden by default and shown again only for ids 17–20, where the background image is
        // also loaded.
        binding.ivBgImg.visibility = View.GONE
        binding.ivSmallPic.visibility = View.GONE

        if (healthDataItem.id == 17 || healthDataItem.id == 18 || healthDataItem.id == 19 || healthDataItem.id == 20) {
            binding.ivBgImg.visibility = View.VISIBLE
            val layoutParams = binding.ivBgImg.layoutParams
            layoutParams.width = itemWidth
            layoutParams.height = itemWidth
            binding.ivBgImg.layoutParams = layoutParams
            GlideUtils.displayNoPlaceHolder(
                binding.ivBgImg.context,
                healthDataItem.backImageUrl,
                binding.ivBgImg
            )
        }
        // The chart is hidden here, and the data branch in onBindViewHolder makes it visible
        // again when the holder is rebound to an item with a value.
        binding.rlCustomView.visibility=View.GONE
    }

    /**
     * Uses integer division, so seconds under a full minute are dropped. For example, 3600 gives
     * "1小时0分钟", 59 gives "0分钟" and 3659 gives "1小时0分钟". Hours appear only when there is at least
     * one full hour.
     */
    private fun convertSeconds(seconds: Long): String {
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val remainingSeconds = seconds % 60

        return if (hours > 0) {
            String.format("%d小时%d分钟", hours, minutes)
        } else {
            String.format("%d分钟", minutes)
        }
    }


    /**
     * The size is read from data on each call, so changes to the list show only after the adapter
     * is told through its notify methods.
     */
    override fun getItemCount(): Int {
        return data.size
    }
}
