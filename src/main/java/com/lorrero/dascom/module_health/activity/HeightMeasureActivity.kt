/*
 * Runs one height measurement from a Bluetooth scale. A button first checks Bluetooth and
 * permissions, and the base class then calls onBleStartScan, which starts a 10-second scan for
 * height devices. Each packet from the scan callback is parsed for a MAC, an end flag and a hex
 * height, and an accepted reading is shown in centimetres. Saving posts that value with the user
 * id and a timestamp on a pool thread, then switches result panels on the UI thread. The flags
 * isStart, isAgain and isDialogHint are shared by clicks, the scan callback and a timer, and
 * decide whether readings are displayed and whether leaving asks for confirmation.
 */
package com.lorrero.dascom.module_health.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.lorrero.dascom.lib_base.base.BaseBleActivity
import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.lib_base.sp.LoginInfoSp
import com.lorrero.dascom.lib_base.utils.DateUtil
import com.lorrero.dascom.lib_base.utils.GsonUtil
import com.lorrero.dascom.lib_base.utils.LogUtils
import com.lorrero.dascom.lib_base.utils.StatusBarCompat
import com.lorrero.dascom.lib_base.utils.ThreadPoolUtil
import com.lorrero.dascom.lib_base.utils.ToastUtils
import com.lorrero.dascom.lib_base.widget.CommonDialog
import com.lorrero.dascom.lib_base.widget.SimpleHUD
import com.lorrero.dascom.lib_http.response.device.HeightInfoResponse
import com.lorrero.dascom.lib_http.temp4http.LorreroApi
import com.lorrero.dascom.lib_http.temp4http.entity.HeightUploadData
import com.lorrero.dascom.module_health.R
import com.lorrero.dascom.module_health.databinding.ActivityHeightMeasureBinding
import com.lorrero.sdk.WDKDeviceOperation
import com.lorrero.sdk.btmanager.WDKBTCallback
import com.lorrero.sdk.btmanager.WDKBTManager
import com.lorrero.sdk.common.usermanager.WDKEnumManger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date
import java.util.Timer
import java.util.TimerTask

class HeightMeasureActivity : BaseBleActivity() {

    lateinit var binding: ActivityHeightMeasureBinding
    /**
     * While true, accepted readings still update lastHeight but are not displayed. startMeasure
     * sets it from its argument, and the 5-second timer clears it.
     */
    private var isAgain: Boolean = false
    /**
     * Records which button began the flow, so onBleStartScan can pass it on: false for the connect
     * button, true for the underlined "again" link.
     */
    private var isStart: Boolean = false
    /**
     * Last accepted raw reading in tenths of a centimetre. It is kept even while display is
     * suppressed.
     */
    var lastHeight = 0;
    /**
     * Replaced rather than reused in delay5Second, because a cancelled java.util.Timer cannot
     * schedule new tasks.
     */
    private var timer = Timer()
    /**
     * Set from each packet's MAC field and sent as the device serial on upload.
     */
    var lastDeviceMac: String = ""
    /**
     * True from a displayed reading until a successful upload or a new measurement. While it is
     * true, leaving the page shows a confirmation dialog.
     */
    private var isDialogHint: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHeightMeasureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        StatusBarCompat.compat(this, Color.TRANSPARENT)

        // Sizes the placeholder view to the status bar height, so content starts below the
        // transparent status bar.
        val layoutParams = binding.tvStatusBar.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
        layoutParams.height = StatusBarCompat.getStatusBarHeight(this)
        binding.tvStatusBar.layoutParams = layoutParams

        binding.heightTitle.tvTitle.text = "身高测量"
        binding.heightTitle.ivBack.setOnClickListener {
            closedPage()
        }

        binding.scrollview1.visibility = View.VISIBLE
        binding.scrollview2.visibility = View.GONE
        binding.ivImg.setImageResource(com.lorrero.dascom.module_health.R.drawable.base_ble_state_1)
        binding.tvConnect.text = "立即测量"
        binding.llHint1.visibility = View.VISIBLE
        binding.llHint2.visibility = View.GONE
        binding.tvState1.text = "连接提示"

        binding.tvSave.setOnClickListener {
            saveData()
        }

        // Retrying a failed upload goes through the same save path, which reads the height back
        // from the displayed text.
        binding.tvUploadAgain.setOnClickListener {
            saveData()
        }

        binding.tvDetail.setOnClickListener {
            closedPage()
        }

        binding.tvConnect.setOnClickListener {
            checkBlueAndPermission()
            isStart = false
        }

        binding.tvAgain.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        // The "again" link passes true, so for five seconds after the scan restarts, readings are
        // recorded but not shown.
        binding.tvAgain.setOnClickListener {
            checkBlueAndPermission()
            isStart = true
        }
    }

    /**
     * Called by the base class once scanning may begin. It forwards the flag set by whichever
     * button was tapped.
     */
    override fun onBleStartScan() {
        startMeasure(isStart)
    }

    override fun onBlePermissionDenied() {
        super.onBlePermissionDenied()
    }

    /**
     * After a successful upload, this sends a broadcast with the history activity's action string
     * and closes. With a displayed but unsaved reading, it asks first. Otherwise it simply closes.
     */
    private fun closedPage() {
        if (binding.llUploadSuccess.visibility == View.VISIBLE) {
            var mIntent = Intent()
            mIntent.action = "com.lorrero.dascom.module_health.activity.HeightHistoryActivity"
            sendBroadcast(mIntent)
            finish()
        } else {
            if (isDialogHint) {
                val commonDialog = CommonDialog(this, "HeightMeasureActivity")
                // Cancel discards the reading and closes the page. Confirm only dismisses the
                // dialog and stays.
                commonDialog.setListener(object : CommonDialog.CallBackListener2() {
                    override fun cancelListener(dialog: CommonDialog) {
                        dialog.dismiss()
                        finish()
                    }

                    override fun confirmListener(dialog: CommonDialog, obj: Any?) {
                        dialog.dismiss()
                    }
                })
                if (!commonDialog.isShowing()) {
                    commonDialog.show()
                }
            } else {
                finish()
            }
        }
    }

    /**
     * Reads the height from tvHeight's text and rejects values under 50 before any network call.
     * For example, a raw 1725 shown as 172.5 passes.
     */
    private fun saveData() {
        SimpleHUD.showLoadingMessage(this, "加载中...", true)
        var hintHeight1 = binding.tvHeight.text.toString()
        var hightdouble = hintHeight1.toDouble()
        if (hightdouble < 50) {
            SimpleHUD.dismiss()
            ToastUtils.showToastBg("身高有误,请重新测量")
            return
        }
        var userid: Int = LoginInfoSp.getInstance(mActivity).getUserId()
        var dateStr = DateUtil.formatTime1(Date().getTime(), "yyyyMMdd HH:mm:ss")
        val data = HeightUploadData(hintHeight1, userid, dateStr)
        data.deviceType = "IH_T1_4010"
        data.deviceserial = lastDeviceMac
        data.commond = "HeightUploadData"
        // The sequence id is the current epoch time in seconds, as a string.
        data.sequenceID = ((System.currentTimeMillis() / 1000).toString())
        // The network call runs on a pool thread, and every view change is posted back with
        // runOnUiThread.
        ThreadPoolUtil.getInstance().execute {
            var result: String? = LorreroApi.weightNetWork(mActivity, data, "HeightUploadData")
            LogUtils.d("result:" + result)
            mActivity.runOnUiThread {
                // Only resultCode "0000" shows the success panel and clears the leave
                // confirmation. A null or empty result, or any other code, shows the retry panel.
                if (result != null && result.length > 0) {
                    var response = GsonUtil.GsonToBean(result, HeightInfoResponse::class.java)
                    if (TextUtils.equals(response.resultCode, "0000")) {
                        binding.llUploadSuccess.visibility = View.VISIBLE
                        binding.llUploadAgain.visibility = View.GONE
                        isDialogHint = false
                    } else {
                        binding.llUploadAgain.visibility = View.VISIBLE
                        binding.llUploadSuccess.visibility = View.GONE
                    }
                } else {
                    binding.llUploadAgain.visibility = View.VISIBLE
                    binding.llUploadSuccess.visibility = View.GONE
                }

                // Whatever the outcome, the save button, the waiting panel and the loading HUD are
                // hidden.
                binding.llSaveData.visibility = View.GONE
                binding.llWait.visibility = View.GONE
                SimpleHUD.dismiss()
            }
        }
    }

    private val mBTUserCallback: WDKBTCallback.BTUserCallback =
        object : WDKBTCallback.BTUserCallback() {

            // Returns to the first panel with an error image and a retry label. Tapping connect
            // again restarts the flow with isStart false.
            override fun onScanTimeout() {
                lifecycleScope.launch {
                    withContext(Dispatchers.Main) {
                        binding.scrollview1.visibility = View.VISIBLE
                        binding.scrollview2.visibility = View.GONE
                        binding.ivImg.setImageResource(com.lorrero.dascom.module_health.R.drawable.base_ble_blue_error)
                        binding.tvState1.text = "未获取到结果"
                        binding.tvConnect.text = "点击重试"
                        binding.llHint1.visibility = View.GONE
                        binding.llHint2.visibility = View.VISIBLE
                    }
                }
            }

            override fun onDeviceData(
                deviceName: String,
                deviceAddress: String,
                deviceData: String
            ) {
                super.onDeviceData(deviceName, deviceAddress, deviceData)
                // Packet: device MAC at 10..22, height in hex (tenths of a cm) at 24..28, end flag at 32..34
                var deviceMac = deviceData.substring(10, 22)
                var heightStr = deviceData.substring(24, 28)
                lastDeviceMac = deviceMac
                var jieShuStr = deviceData.substring(32, 34)
                // Only packets whose end flag equals "01" are treated as a reading.
                if (TextUtils.equals(deviceMac, lastDeviceMac) && TextUtils.equals(
                        jieShuStr,
                        "01"
                    )
                ) {
                    // The four hex digits are parsed in base 16. For example, "06BD" gives 1725
                    // tenths.
                    var heightInt = Integer.parseInt(heightStr, 16)
                    // The accepted range is 10..5000 tenths, that is 1 to 500 cm. Other values are
                    // dropped and the scan keeps running.
                    if (heightInt in 10..5000) {
                        lastHeight = heightInt
                        LogUtils.d("deviceName: " + deviceName + ",  deviceAddress: " + deviceAddress + ",  deviceMac:" + deviceMac + ", heightInt：" + heightInt + "  ")
                        // During the suppression window the reading is remembered but not shown,
                        // and the scan is left running.
                        if (isAgain) {
                            return
                        }
                        setHeight(heightInt)
                    }
                }
            }
        }

    /**
     * Resets the leave confirmation and initialises the SDK with a null operation callback. It
     * registers the packet callback, stops any running scan, and starts a new one for HEIGHT
     * devices lasting 10000 ms with an empty filter. The waiting panel is then shown with "--" as
     * the height.
     */
    fun startMeasure(isAgain: Boolean) {
        isDialogHint = false
        this.isAgain = isAgain
        val wdkDeviceOperation = WDKDeviceOperation.getInstance()
        wdkDeviceOperation.init(mActivity)
        wdkDeviceOperation.setWDKDeviceOperCallback(null)
        val wdkBTManager = wdkDeviceOperation.getBTManager()
        wdkBTManager.init(mActivity, null, WDKEnumManger.InitSDKPurpose.FOR_SCAN)
        wdkBTManager.setBTUserCallback(mBTUserCallback)
        wdkBTManager.stopScan()
        wdkBTManager.startScan(WDKEnumManger.DeviceType.HEIGHT, 10000, "")
        binding.scrollview1.visibility = View.GONE
        binding.scrollview2.visibility = View.VISIBLE
        binding.llWait.visibility = View.VISIBLE
        binding.llUploadSuccess.visibility = View.GONE
        binding.llSaveData.visibility = View.GONE
        binding.llUploadAgain.visibility = View.GONE
        binding.tvHeight.text = "--"
        binding.tvState2.text = "测量中"
        GlideUtils.displayGif(this, binding.ivLoad, R.drawable.health_load_1)
        if (isAgain) {
            delay5Second()
        }
    }

    /**
     * Cancels any pending window and starts a new 5-second one. Its task runs on the Timer's own
     * thread and clears isAgain there.
     */
    private fun delay5Second() {
        timer.cancel()
        timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                isAgain = false
            }
        }, 5 * 1000)
    }

    /**
     * Stops the timer and the scan, then applies the same exit logic as the title back button.
     * That button does not stop them itself; onDestroy does.
     */
    override fun onBackPressed() {
        timer.cancel()
        WDKBTManager.getInstance().stopScan()
        closedPage()
    }

    override fun onDestroy() {
        timer.cancel()
        WDKBTManager.getInstance().stopScan()
        super.onDestroy()
    }

    /**
     * Divides tenths by 10.0, so 1725 becomes "172.5". It stops the scan after this reading and
     * marks the reading as unsaved for closedPage.
     */
    private fun setHeight(heightInt: Int) {
        val height1: Double = heightInt / 10.0
        binding.tvHeight.setText(height1.toString())
        binding.llSaveData.visibility = View.VISIBLE
        binding.llWait.visibility = View.GONE
        binding.tvState2.text = "测量完成"
        var wdkBTManager = WDKBTManager.getInstance()
        wdkBTManager.stopScan()
        isDialogHint = true
    }

}
