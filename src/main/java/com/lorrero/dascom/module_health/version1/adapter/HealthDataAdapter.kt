/*
 * Adds a small per-metric indicator to each health data row after BaseHealthDataAdapter has bound
 * it. The item's id picks what is drawn in the row's custom view area: line charts for weight and
 * heart rate, a bar view for blood oxygen, slider positions for blood pressure, blood sugar, blood
 * fat and uric acid, and width-scaled segments for sleep. The chart views and slider bindings are
 * members of the base class. Readings arrive as strings and are parsed here before drawing. Slider
 * and sleep drawing is posted to the view, so it runs after the current layout pass has sized the
 * views.
 */
package com.lorrero.dascom.module_health.version1.adapter

import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity

import com.lorrero.dascom.lib_base.sp.LoginInfoSp
import com.lorrero.dascom.lib_base.utils.Utils
import com.lorrero.dascom.lib_base.widget.healthdata.BloodOxygenBarView
import com.lorrero.dascom.lib_base.widget.healthdata.HealthIndexUtils
import com.lorrero.dascom.lib_base.widget.healthdata.HeartLineView
import com.lorrero.dascom.lib_base.widget.healthdata.WeightLineView
import com.lorrero.dascom.lib_http.response.health.HealthData
import com.lorrero.dascom.lib_http.utils.DataParseUtil
import com.lorrero.dascom.module_health.version1.ui.HealthDataFragment

class HealthDataAdapter(
    mContext: HealthDataFragment,
    context: AppCompatActivity,
    data: MutableList<HealthData.HealthDataItem>
) : BaseHealthDataAdapter(
    mContext, context, data
) {
    override fun onBindViewHolder(holder: ViewHolder1, position: Int) {

        // The base binding runs first, so the code below only adds the metric chart to a row the
        // base class has already filled.
        super.onBindViewHolder(holder, position)
        val rp = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        rp.addRule(RelativeLayout.CENTER_IN_PARENT)

        // 体重
        if (data[position].id == 2) {
            // The weight chart is found by the id of the base class's lineView, so that view must
            // already sit inside this row's custom area. If it does not, findViewById returns null
            // and the calls below throw.
            val wlv = holder.binding.rlCustomView
                .findViewById<WeightLineView>(lineView!!.id)
            if (data[position].records != null) {
                holder.binding.rlCustomView.setVisibility(View.VISIBLE)
                // Entries that do not parse as numbers are dropped, so ["60.5","x","61"] becomes
                // [60.5, 61.0]. A null entry throws because of the !! inside the lambda.
                wlv.setCurrentCount(
                    data[position].records!!.mapNotNull { it!!.toDoubleOrNull() }.toCollection(ArrayList()))
                wlv.setCustomSize(
                    Utils.dp2Px(173f),
                    Utils.dp2Px(43f)
                )
            }
        // 血压
        } else if (data[position].id == 3) {
            if (data[position].value != null) {
                holder.binding.rlCustomView.setVisibility(View.VISIBLE)
                // The value must hold two parts separated by a slash. For example, "120/80" yields
                // 120 and 80 for the slider.
                val bp = data[position].value!!.split("/")
                bpBinding.main.post {
                    HealthIndexUtils.getInstance().BloodPressureCustom(
                        bpBinding.ivSliderFour,
                        bpBinding.ivFourOne,
                        bpBinding.ivFourTwo,
                        DataParseUtil.StringToInt(bp[0]),
                        DataParseUtil.StringToInt(bp[1])
                    )
                }
            }
        // 血糖
        } else if (data[position].id == 4) {
            if (data[position].value != null) {
                holder.binding.rlCustomView.setVisibility(View.VISIBLE)
                bsBinding.ivSugarOne.post {
                    // The sugar slider is drawn only when supplement is also present. The value is
                    // scaled by ten before drawing, so "5.6" is passed as 56.0, and supplement is
                    // parsed to an int.
                    if (data[position].supplement != null) {
                        HealthIndexUtils.getInstance().BloodSugarCustom(
                            bsBinding.ivSliderSugar,
                            bsBinding.ivSugarOne,
                            bsBinding.ivSugarTwo, data[position].unit,
                            data[position].value!!.toDouble() * 10,
                            DataParseUtil.StringToInt(data[position].supplement)
                        )
                    }
                }
            }
        // 睡眠
        } else if (data[position].id == 5) {
            if (data[position].records != null) {
                holder.binding.rlCustomView.setVisibility(View.VISIBLE)
                // Sleep records are percentages of the bar's width, one per segment, and
                // non-numeric entries are dropped.
                val proportionList = data[position].records!!.mapNotNull { it!!.toDoubleOrNull() }.toCollection(ArrayList())
                slBinding.main.post {
                    val width = slBinding.main.width
                    if (proportionList.size >= 2) {
                        var layoutParams = slBinding.llSleepOne.layoutParams
                        // With a 600 px bar and a first share of 25, the first segment becomes 600
                        // * 25 / 100 = 150 px, and toInt cuts off any fraction.
                        layoutParams.width = (width * proportionList[0] / 100).toInt()
                        slBinding.llSleepOne.layoutParams = layoutParams
                        layoutParams = slBinding.llSleepTwo.layoutParams
                        layoutParams.width = (width * proportionList[1] / 100).toInt()
                        slBinding.llSleepTwo.layoutParams = layoutParams
                        // Only exactly two or exactly four shares resize segments. With three
                        // shares, only the first two segments are set, and with one share none
                        // are.
                        if (proportionList.size == 4) {
                            layoutParams = slBinding.llSleepThree.layoutParams
                            layoutParams.width = (width * proportionList[2] / 100).toInt()
                            slBinding.llSleepThree.layoutParams = layoutParams
                            layoutParams = slBinding.llSleepFour.layoutParams
                            layoutParams.width = (width * proportionList[3] / 100).toInt()
                            slBinding.llSleepFour.layoutParams = layoutParams
                        }
                    }
                }
            }
        // 心率
        } else if (data[position].id == 7) {
            val rw = holder.binding.rlCustomView.findViewById<HeartLineView>(
                heartView!!.id
            )
            if (data[position].records != null) {
                // The heart-rate line is drawn only with at least two readings. Zero or one
                // reading hides the whole custom area.
                if (data[position].records!!.size > 1) {
                    holder.binding.rlCustomView.setVisibility(View.VISIBLE)
                    rw.setCurrentCount(
                        data[position].records!!.mapNotNull { it!!.toIntOrNull() }
                            .toCollection(ArrayList<Int>()))
                    rw.setCustomSize(
                        Utils.dp2Px(173f),
                        Utils.dp2Px(45f)
                    )
                } else {
                    if (data[position].records!!.size <= 1) {
                        holder.binding.rlCustomView.setVisibility(View.GONE)
                    }
                }
            }
        // 血脂
        } else if (data[position].id == 9) {
            if (data[position].value != null) {
                holder.binding.rlCustomView.setVisibility(View.VISIBLE)
                // The blood fat value is scaled by one hundred before drawing, so "1.25" moves the
                // slider to 125.0.
                tcBinding.main.post {
                    HealthIndexUtils.getInstance().BloodFatCustom(
                        tcBinding.ivSliderTwo,
                        data[position].value!!.toDouble() * 100
                    )
                }
            }
        // 尿酸
        } else if (data[position].id == 10) {
            if (data[position].value != null) {
                holder.binding.rlCustomView.setVisibility(View.VISIBLE)
                uaBinding.ivThreeOne.post {
                    // The uric acid slider also takes the user's gender, read from the stored
                    // login info each time the slider is drawn.
                    val gender = LoginInfoSp.getInstance(Utils.getContext()).getGender()
                    // The value is parsed as a double and then truncated, so "420.7" is drawn as
                    // 420.
                    HealthIndexUtils.getInstance().UricAcidCustom(
                        uaBinding.ivSliderThree,
                        uaBinding.ivThreeOne,
                        uaBinding.ivThreeTwo,
                        data[position].value!!.toDouble().toInt(),
                        gender
                    )
                }
            }
        // 血氧
        } else if (data[position].id == 15) {
            val rw = holder.binding.rlCustomView.findViewById<BloodOxygenBarView>(
                oxygenView!!.id
            )
            if (data[position].records != null) {
                holder.binding.rlCustomView.setVisibility(View.VISIBLE)
                // Readings are parsed as integers, so a decimal string such as "97.5" is dropped
                // rather than rounded.
                rw.setCurrentCount(
                    data[position].records!!.mapNotNull { it!!.toIntOrNull() }
                        .toCollection(ArrayList<Int>()))
                rw.setCustomSize(
                    Utils.dp2Px(138f),
                    Utils.dp2Px(50f)
                )
            } else {
                // With no records the oxygen chart area is hidden instead of showing an empty bar.
                holder.binding.rlCustomView.setVisibility(View.GONE)
            }
        }
    }
}
