/*
 * Popup window built from a fixed layout. Its close icon only dismisses it, while its submit
 * button dismisses it and then calls the OnOrderBillConfirm callback given at construction.
 */
package com.lorrero.dascom.module_health.shop.utils

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.lorrero.dascom.module_health.R

import razerdp.basepopup.BasePopupWindow

class OrderBillPopup(context: Context?, private var onOrderBillConfirm: OnOrderBillConfirm) :
    BasePopupWindow(context) {
    init {
        val view = createPopupById(R.layout.popup_order_bill)
        setContentView(view)
        initViews(view)
    }

    private fun initViews(view: View?) {
        view?.run {
            findViewById<ImageView>(R.id.iv_close).setOnClickListener {
                dismiss()
            }
            findViewById<TextView>(R.id.tv_submit).setOnClickListener {
                dismiss()
                // dismiss is called before onConfirm, so the callback runs after the popup has
                // begun closing.
                onOrderBillConfirm.onConfirm()
            }
        }
    }

    interface OnOrderBillConfirm {
        fun onConfirm()
    }
}
