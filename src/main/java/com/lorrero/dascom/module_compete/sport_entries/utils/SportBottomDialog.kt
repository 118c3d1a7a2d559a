/*
 * Builds bottom picker dialogs from the pickerview library for the sport entry screens: a
 * one-column goods picker, a gender picker, a year-month-day birthday picker and a three-level
 * region picker. Each method creates a builder with the caller's context and listener, applies the
 * same title, text size and color settings, loads the data and shows the picker. The goods picker
 * is the exception: it is returned unshown, so the caller decides when it appears.
 */
package com.lorrero.dascom.module_compete.sport_entries.utils

import android.content.Context

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView

import java.util.Calendar

object SportBottomDialog {
    /**
     * 商品详情
     */
    fun showGoodsDetail(
        context: Context,
        titleText: String,
        goodsDetailsList: List<String>,
        selectIndex: String,
        onSelectListener: OnOptionsSelectListener
    ): CustomOptionsPickerView<String> {
        // selectIndex must be a decimal integer string, because parseInt throws
        // NumberFormatException otherwise; "2" preselects the third entry.
        val index = Integer.parseInt(selectIndex)
        val pvOptions: CustomOptionsPickerView<String> =
            CustomOptionsPickerBuilder(context, onSelectListener)
                .setSelectOptions(index)
                .setBgColor(-0x111112)
                .setContentTextSize(18)
                .setTitleSize(16)
                .setTitleText(titleText)
                .setCancelColor(-0xa73d8)
                .setSubmitColor(-0xa73d8)
                .build()
        // Data is loaded after build, and show() is left to the caller that receives the returned
        // picker.
        pvOptions.setPicker(goodsDetailsList)
        return pvOptions
    }

    // 性别
    fun showSexDialog(
        context: Context,
        sexList: List<String>,
        selectIndex: String,
        onSelectListener: OnOptionsSelectListener
    ) {
        // Unlike the goods picker, the preselection here is found by matching label text, not by a
        // number; with ["男","女"] and "女" the index becomes 1, and a value missing from the list
        // leaves it at 0.
        var index = 0
        for (sex in sexList) {
            if (sex == selectIndex) {
                index = sexList.indexOf(sex)
            }
        }
        val pvOptions: OptionsPickerView<String> = OptionsPickerBuilder(context, onSelectListener)
            .setSelectOptions(index)
            .setBgColor(-0x111112)
            .setContentTextSize(18).setTitleSize(16).setTitleText("性别")
            .setCancelColor(-0xa73d8)
            .setSubmitColor(-0xa73d8)
            .build()
        pvOptions.setPicker(sexList)
        pvOptions.show()
    }

    // 生日
    fun showBirthdayDialog(context: Context, onTimeSelectListener: OnTimeSelectListener) {
        val selectedDate = Calendar.getInstance()
        // Calendar months are zero-based, so this sets the initial date to 1 February 1990; the
        // allowed range below runs from 1 January 1902 to 31 December 2050.
        selectedDate[1990, 1] = 1
        val startDate = Calendar.getInstance()
        startDate[1902, 0] = 1
        val endDate = Calendar.getInstance()
        endDate[2050, 11] = 31
        // The type flags show only the year, month and day wheels and hide hour, minute and
        // second.
        val pvCustomTime =
            TimePickerBuilder(context, onTimeSelectListener) //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setTitleText("出生日期")
                .setContentTextSize(18)
                .setTitleSize(16)
                .isCyclic(false)
                .setSubmitColor(-0xa73d8)
                .setCancelColor(-0xa73d8)
                .setBgColor(-0x111112)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .build()
        pvCustomTime.show()
    }

    // 地址选择
    fun showPickerAddressDialog(
        context: Context,
        provinceList: List<String>,
        cityList: List<List<String>>,
        areaList: List<List<List<String>>>
    ) {
        val pvOptions: OptionsPickerView<String?> = OptionsPickerBuilder(
            context
        ) { options1, option2, options3, _ -> }
            .setTitleText("所在地区")
            .setContentTextSize(18)
            .setTitleSize(16)
            .setSubmitColor(-0xa73d8)
            .setCancelColor(-0xa73d8)
            .setBgColor(-0x111112)
            .setLabels("省", "市", "区")
            .isCenterLabel(false)
            .setCyclic(false, false, false)
            .setSelectOptions(0, 0, 0)
            .isRestoreItem(true)
            .build()
        // The lists are linked by position: cityList[i] holds the cities of provinceList[i], and
        // areaList[i][j] holds the areas of cityList[i][j].
        pvOptions.setPicker(provinceList, cityList, areaList)
        pvOptions.show()
    }
}
