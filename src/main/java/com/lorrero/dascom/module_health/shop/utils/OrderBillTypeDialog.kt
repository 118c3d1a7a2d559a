/*
 * Opens a single-column option picker over billTypeList with the entry equal to selectIndex
 * preselected, and reports the user's choice through the given OnOptionsSelectListener.
 */
package com.lorrero.dascom.module_health.shop.utils

import android.content.Context

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView

object OrderBillTypeDialog {
    fun showBillType(
        context: Context,
        billTypeList: List<String>,
        selectIndex: String,
        onSelectListener: OnOptionsSelectListener
    ) {
        var selectedPosition = 0
        // indexOf returns the first position of the matched value, so duplicates always resolve to
        // the first copy. With no match the position stays 0, so ["a","b"] with "c" preselects
        // "a".
        billTypeList.forEach {
            if (it == selectIndex) {
                selectedPosition = billTypeList.indexOf(it)
            }
        }

        val dialog: OptionsPickerView<String> = OptionsPickerBuilder(context, onSelectListener).setSelectOptions(
            selectedPosition
        )
            .setBgColor(0xFFEEEEEE.toInt())
            .setContentTextSize(18)
            .setTitleSize(16)
            .setTitleText("发票类型")
            .setCancelColor(0xFFF58C28.toInt())
            .setSubmitColor(0xFFF58C28.toInt())
            .build<String>()

        dialog.setPicker(billTypeList)
        dialog.show()
    }
}
