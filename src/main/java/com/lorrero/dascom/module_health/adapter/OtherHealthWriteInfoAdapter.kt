/*
 * Binds one editable row per target bean, showing its name, an optional unit, a numeric field and
 * a tip that starts hidden. Each bind fills the field from the bean and then attaches a new text
 * watcher. The watcher is kept in a map keyed by the field, so the next bind of that recycled view
 * can detach it. The watcher limits input to eight characters and checks it against the bean's
 * minnum and maxnum. It stores the result in the field's tag (true means rejected), shows or hides
 * the tip, and reports the row's layout position to the listener.
 */
package com.lorrero.dascom.module_health.adapter

import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorrero.dascom.lib_base.utils.LogUtils
import com.lorrero.dascom.lib_http.response.blood.OtherScdataTargetBean
import com.lorrero.dascom.lib_http.utils.DataParseUtil
import com.lorrero.dascom.module_health.R
import com.lorrero.dascom.module_health.utils.InputFilterMinMax

class OtherHealthWriteInfoAdapter :
    BaseQuickAdapter<OtherScdataTargetBean, BaseViewHolder>(R.layout.item_other_health_write_info) {
    /**
     * Applied to each field's enabled state only at bind time, so a change shows after rows are
     * rebound; afterTextChanged reads it live and does nothing while it is false.
     */
    var isEnable: Boolean = true
    private var changedListener: AfterTextChangedListener? = null
    /**
     * Maps each recycled field to the watcher added at its last bind. Without it, rebinding would
     * stack watchers, and an old one would keep checking against the bounds of the bean bound
     * before.
     */
    private val textWatchers = HashMap<EditText, TextWatcher>()
    interface AfterTextChangedListener {
        // Receives the row's layout position at the time of the edit. The field's tag is already
        // updated by then, so the listener can read it to tell valid from rejected input.
        fun textChanged(isReq: Int)
    }

    /**
     * Row views are recycled, so every call resets the text, tag, filters and enabled state. The
     * text watcher from the previous bind is replaced.
     */
    override fun convert(holder: BaseViewHolder, data: OtherScdataTargetBean?) {
        data?.let {
            holder.setVisible(R.id.tv_state, it.state != 0)
            holder.setText(R.id.tv_name, it.name)
            val tvTips = holder.getView<TextView>(R.id.tv_tips)
            if (it.unit.isNotEmpty()) {
                holder.setText(R.id.tv_unit, "(${it.unit})")
            } else {
                holder.setText(R.id.tv_unit, "")
            }

            val etValue = holder.getView<EditText>(R.id.et_value)
            textWatchers.remove(etValue)?.let { old -> etValue.removeTextChangedListener(old) }

            // A null value shows the hint only. Otherwise the value's toString() fills the field.
            if (it.value == null) {
                etValue.setText("")
                etValue.hint = "请输入"
            } else {
                etValue.setText(it.value.toString())
            }
            // Each bind starts in the valid state. The watcher is attached only after setText, so
            // the bound value is not checked until the user edits it, even if it is out of range.
            etValue.tag = false
            etValue.filters = arrayOf<InputFilter>(InputFilterMinMax(3))
            etValue.isEnabled = isEnable
            val watcher = object: TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    //超过8个字符时截断
                    if (s.isEmpty()) {
                        //提示文字字体小
                        etValue.textSize = 15f
                    } else {
                        etValue.textSize = 18f
                    }
                    // Replacing the text runs this watcher again with eight characters, which ends
                    // the recursion. For example, typing a ninth digit after 12345678 leaves
                    // 12345678 and moves the cursor to the end.
                    if (s.length > 8) {
                        etValue.setText(s.subSequence(0, 8).toString())
                        etValue.requestFocus()
                        etValue.setSelection(etValue.text.length)
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                    if (!isEnable) return
                    if (s != null) {
                        val valueStr = s.toString()
                        // Read when the text changes rather than at bind, so the listener gets the
                        // row's current place even if items have moved since.
                        val position = holder.layoutPosition
                        LogUtils.d("输入值：$valueStr")
                        if (TextUtils.isEmpty(valueStr)) {
                            tvTips.visibility = View.GONE
                            etValue.tag = false
                            if (changedListener != null) {
                                changedListener?.textChanged(position)
                            }
                        } else {
                            try {
                                when {
                                    // A lone minus sign is rejected, but the tip text is not set
                                    // here. The tip therefore shows whatever it held before, such
                                    // as a range message from an earlier edit.
                                    valueStr == "-" -> {
                                        tvTips.visibility = View.VISIBLE
                                        etValue.tag = true
                                        if (changedListener != null) {
                                            changedListener?.textChanged(position)
                                        }
                                    }
                                    DataParseUtil.isNumber(valueStr) -> {
                                        // For example, minnum 0 and maxnum 300 accept 120, and
                                        // reject 301 with the range tip.
                                        if (isInRange(
                                                it.minnum.toFloat(),
                                                it.maxnum.toFloat(),
                                                valueStr.toFloat()
                                            )
                                        ) {
                                            tvTips.visibility = View.GONE
                                            etValue.tag = false
                                            if (changedListener != null) {
                                                changedListener?.textChanged(position)
                                            }
                                        } else {
                                            tvTips.text =
                                                "支持填写${it.minnum}-${it.maxnum}的数字"
                                            tvTips.visibility = View.VISIBLE
                                            etValue.tag = true
                                            if (changedListener != null) {
                                                changedListener?.textChanged(position)
                                            }
                                        }
                                    }
                                    else -> {
                                        tvTips.visibility = View.VISIBLE
                                        etValue.tag = true
                                        if (changedListener != null) {
                                            changedListener?.textChanged(position)
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
            etValue.addTextChangedListener(watcher)
            textWatchers[etValue] = watcher
        }
    }

    /**
     * Inclusive check that accepts bounds in either order: isInRange(10, 2, 5) takes the else
     * branch and returns true. Equal bounds also take that branch and accept only that exact
     * value.
     */
    private fun isInRange(min: Float, max: Float, value: Float): Boolean {
        return if (max > min) {
            min <= value && value <= max
        } else {
            max <= value && value <= min
        }
    }

    fun setAfterTextChangedListener(changedListener: AfterTextChangedListener?) {
        this.changedListener = changedListener
    }
}
