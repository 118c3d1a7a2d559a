/*
 * Shows a short message in a centred, non-cancelable, transparent dialog and closes it after a
 * delay. Each makeText call builds a new instance, shows the message at once and returns the
 * instance, so the caller can close it early with dismiss. show first clears any earlier dialog of
 * the same instance, then sets up the layout and the text. It then posts a delayed dismiss on a
 * main-thread handler. dismiss closes the dialog and removes every callback still pending on that
 * handler.
 */
package com.lorrero.dascom.lib_base.utils

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import com.lorrero.dascom.lib_base.R

class CustomHintDialog private constructor(private val context: Context) {
    private var dialog: Dialog? = null
    private val handler = Handler(Looper.getMainLooper())

    companion object {

        // Uses a display time of 5000 ms.
        fun makeText(context: Context, message: String): CustomHintDialog {
            val customToast = CustomHintDialog(context)
            customToast.show(message, 5000)
            return customToast
        }

        fun makeText(context: Context, message: String, duration: Int): CustomHintDialog {
            val customToast = CustomHintDialog(context)
            customToast.show(message, duration)
            return customToast
        }
    }

    private fun show(message: String, duration: Int) {
        dismiss()
        dialog = Dialog(context, R.style.TransparentDialog).apply {
            setContentView(R.layout.base_common_toast_bg_1)
            val window = window
            if (window != null) {
                window.setGravity(Gravity.CENTER)
                window.setBackgroundDrawable(ColorDrawable(0))
                val params = window.attributes
                params.width = WindowManager.LayoutParams.WRAP_CONTENT
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
                window.attributes = params
            }

            setCancelable(false)
            setCanceledOnTouchOutside(false)
            val tvMsg = findViewById<TextView>(R.id.tv_toast)
            if (tvMsg != null) {
                tvMsg.text = message
            }
            show()
        }
        // duration is in milliseconds. The handler belongs to this instance only, so the timer
        // never closes a dialog from another instance.
        handler.postDelayed({
            dismiss()
        }, duration.toLong())
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
        handler.removeCallbacksAndMessages(null)
    }

}
