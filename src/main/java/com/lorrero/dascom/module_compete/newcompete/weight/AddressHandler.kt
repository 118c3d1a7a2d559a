/*
 * Receives city-list results on the main looper for LotteryAddressActivity. Only messages whose
 * what equals Task.LORRERO_CITY_LIST are handled. arg1 -100 shows a centered network-unavailable
 * toast, arg1 1 opens a CityDialog, and any other arg1 is ignored.
 */
package com.lorrero.dascom.module_compete.newcompete.weight

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity

import com.lorrero.dascom.lib_base.utils.ToastUtils
import com.lorrero.dascom.lib_base.widget.CityDialog
import com.lorrero.dascom.lib_http.temp4http.Task
import com.lorrero.dascom.module_compete.R
import com.lorrero.dascom.module_compete.newcompete.activity.LotteryAddressActivity

class AddressHandler(activity: LotteryAddressActivity, val width: Int, val height: Int) : Handler(Looper.getMainLooper()) {
    val activity: LotteryAddressActivity = activity

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (msg.what == Task.LORRERO_CITY_LIST) {
            when (msg.arg1) {
                -100 -> ToastUtils.showToastCentre(activity, R.string.net_not_available)
                1 -> {
                    // For arg1 1, obj must be the city JSON as a String, or the cast throws. The
                    // dialog is sized from the constructor's width and height and anchored at the
                    // bottom.
                    val json = msg.obj as String
                    val dialog = CityDialog(activity, width, height, 0, 0, json, "AddAddressActivity")
                    dialog.selectInfo(activity)
                    val window = dialog.window!!
                    window.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                    window.setWindowAnimations(R.style.AnimBottom)
                    dialog.show(0, 0)
                }
            }
        }
    }
}
