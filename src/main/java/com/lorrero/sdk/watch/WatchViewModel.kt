/*
 * Drives a BLE watch through a firmware upload, dial switching and dial uploads, and reports
 * results to the UI through LiveData. Both upload paths first call changeMtu, which connects a new
 * BleBluetooth to bleDevice, negotiates the MTU and only then runs the supplied block. That block
 * hands input streams to BleFileSender, whose listener callbacks build each packet with
 * StarmaxSend and write it through sendMsg or a direct BleManager write. Version, power and
 * dial-switch requests go through StarmaxBleClient singles instead. The 60-second CountDownTimer
 * in mConnectTimer is started by hideLoadingDown and cleared by stopHideLoading.
 */
package com.lorrero.sdk.watch

import android.app.Application
import android.bluetooth.BluetoothGatt
import android.os.CountDownTimer
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.clj.fastble.BleManager
import com.clj.fastble.bluetooth.BleBluetooth
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleMtuChangedCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.calrano.bluetoothsdk.BleFileSender
import com.calrano.bluetoothsdk.BleFileSenderListener
import com.calrano.bluetoothsdk.BmpUtils
import com.calrano.bluetoothsdk.StarmaxBleClient
import com.calrano.bluetoothsdk.StarmaxSend
import com.calrano.bluetoothsdk.Utils
import com.lorrero.dascom.lib_base.utils.CommonUtils
import com.lorrero.dascom.lib_base.utils.LogUtils
import com.lorrero.dascom.lib_base.utils.ThreadUtil
import com.lorrero.dascom.lib_base.utils.ToastUtils
import com.lorrero.dascom.lib_base.widget.SimpleHUD
import com.lorrero.sdk.btmanager.WDKBTManager
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream
import java.util.Calendar
import java.util.UUID
import kotlin.math.min

class WatchViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Holds the running 60-second upload timer, or null when none is running; stopHideLoading is
     * the only code that sets it back to null.
     */
    var mConnectTimer: CountDownTimer? = null

    /**
     * Built once at construction from the device WDKBTManager holds at that moment; later changes
     * in the manager are not seen unless this var is reassigned.
     */
    var bleDevice = BleDevice(WDKBTManager.getInstance().bluetoothDevice)

    val bleMessage = MutableLiveData("")
    /**
     * Starts at -1; switchDial, applyNow and nextApplyNow post the dial id on success and 0 on any
     * failure.
     */
    val switchDialFace = MutableLiveData(-1)
    /**
     * Whole-number percentage of the dial upload, truncated from the sender's Double progress.
     */
    val dialProgress = MutableLiveData(0)

    /**
     * Write and notify share one service UUID and differ only in characteristic; the writes in
     * this class use the write pair.
     */
    val WriteServiceUUID: UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9d")
    val WriteCharacteristicUUID: UUID = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9d")
    val NotifyServiceUUID: UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9d")
    val NotifyCharacteristicUUID: UUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9d")


    /*** GTS7手表升级本地包 */
    fun sendGts7FirmwareLocal(path: String) {
        // Posted before connecting, so the UI shows 0% while the connection and MTU negotiation
        // are still running.
        bleMessage.postValue("正在加载 0%......")
        // The block runs only after both connection and MTU negotiation succeed; on either failure
        // it never runs and bleMessage shows the failure text instead.
        changeMtu {
            try {
                LogUtils.pInfo(WatchViewModel::class.java, "path:$path")
                val file = File(path)
                val count = FileInputStream(file)
                val start = Calendar.getInstance()
                // The sender drives the protocol through these callbacks: onStart sends the
                // header, onSend each data packet, onCheckSum each checksum packet and
                // onSendComplete the end notice. Each packet is built by a new StarmaxSend and
                // sent through sendMsg.
                BleFileSender.initFile(count, object : BleFileSenderListener() {
                    override fun onProgress(progress: Double) {
                        // Elapsed whole seconds since start, which is captured before initFile;
                        // for example, 125400 ms gives 125.
                        val duration = (Calendar.getInstance().timeInMillis - start.timeInMillis) / 1000
                        // Progress is truncated, so 42.9 is shown as 42%.
                        bleMessage.postValue("正在加载 ${progress.toInt()}%......")
                        LogUtils.d("当前进度" + progress.toInt() + "%,耗时" + duration)
                    }

                    override fun onSend() {
                        val sendData = StarmaxSend().sendDiffFile()
                        sendMsg(sendData)
                    }

                    override fun onCheckSum() {
                        val sendData = StarmaxSend().sendDiffCheckSum()
                        Log.d("Diff Sender", BleFileSender.checksumData.size.toString())
                        LogUtils.d("正在发送第" + BleFileSender.checksumSendIndex + "包校验码")
                        sendMsg(sendData)
                    }

                    override fun onStart() {
                        val sendData = StarmaxSend().sendDiffHeader()
                        LogUtils.d("发送文件头")
                        sendMsg(sendData)
                    }

                    override fun onSendComplete() {
                        val sendData = StarmaxSend().sendDiffComplete()
                        LogUtils.d("发送结束通知固件")
                        sendMsg(sendData)
                    }

                    override fun onSuccess() {
                        val duration = (Calendar.getInstance().timeInMillis - start.timeInMillis) / 1000
                        bleMessage.postValue("更新完成")
                        LogUtils.pInfo(WatchViewModel::class.java, "发送完成,耗时$duration")
                    }

                    override fun onTotalSuccess() {
                        TODO("Not yet implemented")
                    }

                    override fun onFailure(status: Int) {
                        bleMessage.postValue("更新失败")
                        LogUtils.d("发送失败")
                    }

                })
                // The slice buffer is set after initFile and before onStart begins the transfer.
                BleFileSender.setSliceBuffer(8)
                BleFileSender.onStart()

            } catch (e: FileNotFoundException) {
                LogUtils.d("服务器错误")
                e.printStackTrace()
            }
        }
    }


    /**
     * Calls BleManager.init with the application context on every call, then connects without
     * autoConnect. The BleBluetooth is registered with BleManager's controller before the MTU
     * request, because setMtu, isConnected and write are all issued through BleManager for the
     * same device.
     */
    fun changeMtu(onMtuChanged: () -> Unit) {
        BleManager.getInstance().init(getApplication())
        LogUtils.d("设备地址：${bleDevice.device.address}")
        val bleBluetooth = BleBluetooth(bleDevice)
        bleBluetooth.connect(
            bleDevice, false, object : BleGattCallback() {
                override fun onStartConnect() {
                }

                // Posts the same failure text whichever upload asked for the connection.
                override fun onConnectFail(bleDevice: BleDevice?, exception: BleException?) {
                    bleMessage.postValue("更新失败")
                }

                override fun onConnectSuccess(
                    bleDevice: BleDevice?,
                    gatt: BluetoothGatt?,
                    status: Int
                ) {
                    BleManager.getInstance().multipleBluetoothController.addBleBluetooth(
                        bleBluetooth
                    )
                    BleManager.getInstance().setMtu(
                        bleDevice,
                        512,
                        object : BleMtuChangedCallback() {
                            override fun onSetMTUFailure(exception: BleException) {
                                bleMessage.postValue("更新失败")
                            }

                            override fun onMtuChanged(mtu: Int) {
                                // Subtracts the 3-byte ATT header and caps the result at 512; for
                                // example, MTU 247 gives 244-byte write chunks and MTU 517 gives
                                // 512.
                                BleManager.getInstance().splitWriteNum = min(mtu - 3, 512)
                                Log.e("BleViewModel", "设置mtu成功")
                                // This is the only place the caller's block runs, so nothing is
                                // sent before the MTU is set.
                                onMtuChanged()
                            }
                        })
                }

                override fun onDisConnected(
                    isActiveDisConnected: Boolean,
                    device: BleDevice?,
                    gatt: BluetoothGatt?,
                    status: Int
                ) {
                }
            })
    }

    /**
     * Drops the packet and shows a toast on the UI thread when BleManager does not report the
     * device as connected. The result of the write is not reported anywhere.
     */
    fun sendMsg(data: ByteArray?) {
        val device: BleDevice? = bleDevice
        if (device == null || !BleManager.getInstance().isConnected(device)) {
            ThreadUtil.runOnUiThread {
                ToastUtils.showCommonToastBgShort("蓝牙未连接")
            }
            return
        }
        // A null payload throws NullPointerException here, but only once the connection check has
        // passed.
        Utils.p(data!!)
        BleManager.getInstance().write(
            bleDevice, WriteServiceUUID.toString(), WriteCharacteristicUUID.toString(), data, object : BleWriteCallback() {
                override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {

                }

                override fun onWriteFailure(exception: BleException?) {

                }
            }
        )
    }

    /*** 切换表盘 */
    fun switchDial(dialId: Int) {
        // Status 0 is the only success; a non-zero status and a stream error both post 0 to
        // switchDialFace.
        val ble = StarmaxBleClient.instance
        val curSingle = ble.switchDial(dialId)
        curSingle.subscribe(
            { t ->
                if (t.status == 0) {
                    switchDialFace.postValue(dialId)
                    LogUtils.pInfo(WatchViewModel::class.java, "切换表盘${dialId}成功,${t.status}")
                } else {
                    switchDialFace.postValue(0)
                    LogUtils.pInfo(WatchViewModel::class.java, "切换表盘${dialId}失败,${t.status}")
                }
            },
            { throwable ->
                switchDialFace.postValue(0)
            }
        )
    }


    /**
     * 先读取版本信息确定LCD宽高，再作为发送参数发送表盘
     */
    fun applyNow(path: String, fileDirectory: String, dialId: Int, isCustom: Boolean) {
        // Reads the version first only to get the LCD width and height. On success it restarts the
        // timer and continues with nextApplyNow; on error it posts 0 and uploads nothing.
        val ble = StarmaxBleClient.instance
        val curSingle = ble.getVersion()
        curSingle.subscribe(
            { t ->
                val lcdWidth = t.lcdWidth
                val lcdHeight = t.lcdHeight
                LogUtils.d("lcdWidth:$lcdWidth, lcdHeight:$lcdHeight")
                ThreadUtil.runOnUiThread {
                    hideLoadingDown()
                }
                nextApplyNow(lcdWidth, lcdHeight, path, fileDirectory, dialId,isCustom)
            },
            { throwable ->
                switchDialFace.postValue(0)
            }
        )
    }

    /**
     * 发送表盘
     *
     * 文件个数2个
     * 文件结构：.bin文件 + 背景图片
     * LCD宽高跟文件一起作为发送参数
     */
    fun nextApplyNow(lcdWidth: Int, lcdHeight: Int, path: String, fileDirectory: String, dialId: Int, isCustom: Boolean) {
        // Waits for connection and MTU, then gathers two streams: assets holds the .bin dial data
        // and data holds the background image.
        changeMtu {
            try {
                var data: InputStream? = null
                var assets: InputStream? = null
                // A custom dial pairs the bundled extern_dial_src.bin asset with the picture at
                // path.
                if (isCustom) {
                    assets = getApplication<Application>().resources.assets.open("extern_dial_src.bin")
                    val pic: File? = File(path)
                    data = FileInputStream(pic)

                }else{
                    // Otherwise the zip is unpacked into fileDirectory and only its top level is
                    // scanned. A path containing .bin becomes assets, and one containing .jpg,
                    // .png or .jpeg becomes data. When several files match, the earlier stream is
                    // closed and the last file listed wins.
                    CommonUtils.unzip(File(path), File(fileDirectory))
                    val folder = File(fileDirectory)
                    if (folder.isDirectory) {
                        val files = folder.listFiles()
                        if (files != null) {
                            for (file in files) {
                                LogUtils.pInfo(WatchViewModel::class.java, "文件：${file.absolutePath}")
                                if (file.absolutePath.contains(".bin")) {
                                    assets?.close()
                                    assets = FileInputStream(File(file.absolutePath))
                                }
                                if (file.absolutePath.contains(".jpg") || file.absolutePath.contains(".png") || file.absolutePath.contains(".jpeg")) {
                                    data?.close()
                                    data = FileInputStream(File(file.absolutePath))
                                }
                            }
                        }
                    }
                }
                // If either stream is missing, both are closed, 0 is posted and only this lambda
                // returns.
                if (data == null || assets == null) {
                    data?.close()
                    assets?.close()
                    switchDialFace.postValue(0)
                    return@changeMtu
                }
                // Restarts the 60-second timer, so the upload gets a full window measured from
                // after connection and MTU setup.
                ThreadUtil.runOnUiThread {
                    hideLoadingDown()
                }
                // Time of the last fully written packet, used to log how long each packet took.
                var lastSendCalendar = Calendar.getInstance()
                BleFileSender.initFileWithBackground(assets, lcdWidth, lcdHeight, data, object : BleFileSenderListener() {
                    override fun onProgress(progress: Double) {
                        val precent = progress.toInt()
                        LogUtils.d("更新表盘进度" + progress.toInt() + "%")
                        dialProgress.postValue(precent)
                        // Because progress is truncated, 99.9 counts as 99, and only a full 100
                        // posts dialId as the switched dial.
                        if (precent == 100) {
                            switchDialFace.postValue(dialId)
                        }
                    }

                    override fun onSend() {
                        // Writes directly through BleManager instead of sendMsg, so there is no
                        // connection check and no toast, and it writes only while the sender
                        // reports hasNext.
                        if (BleFileSender.hasNext()) {
                            val sendData = StarmaxSend().sendFile()
                            BleManager.getInstance().write(
                                bleDevice,
                                WriteServiceUUID.toString(),
                                WriteCharacteristicUUID.toString(),
                                sendData,
                                object : BleWriteCallback() {
                                    override fun onWriteSuccess(
                                        current: Int,
                                        total: Int,
                                        justWrite: ByteArray?
                                    ) {
                                        // BleManager splits a packet into splitWriteNum-sized
                                        // chunks; current equal to total marks the last chunk,
                                        // which is when the per-packet time is logged and reset.
                                        if (current == total) {
                                            Log.e("BleFileSender", "发送时间:${(Calendar.getInstance().timeInMillis - lastSendCalendar.timeInMillis)},当前rssi:")
                                            lastSendCalendar = Calendar.getInstance()
                                        }
                                    }

                                    override fun onWriteFailure(exception: BleException?) {
                                    }
                                })
                        }
                    }

                    override fun onCheckSum() {
                    }

                    override fun onStart() {
                        // The dial header carries dialId, white converted by bmp24to16 and the
                        // literal 1.
                        val sendData = StarmaxSend().sendDial(dialId,  BmpUtils.bmp24to16(0xff, 0xff, 0xff),1)
                        Utils.p(sendData)
                        sendMsg(sendData)
                    }

                    override fun onSendComplete() {
                        LogUtils.d("更新表盘完毕==")

                    }


                    // Cancels the timer so its failure toast does not appear after a completed
                    // upload.
                    override fun onSuccess() {
                        stopHideLoading()
                        LogUtils.d("更新表盘完毕")
                    }

                    override fun onTotalSuccess() {
                        TODO("Not yet implemented")
                    }

                    // Failure both resets switchDialFace to 0 and cancels the timer.
                    override fun onFailure(status: Int) {
                        switchDialFace.postValue(0)
                        stopHideLoading()
                        LogUtils.d("更新表盘失败")
                    }
                })
                BleFileSender.setSliceBuffer(8)
                BleFileSender.onStart()

            } catch (e: FileNotFoundException) {
                bleMessage.postValue("服务器错误")
                e.printStackTrace()
            }
        }
    }

    /**
     * onPower runs only on success, with t.power; errors are swallowed and the callback is never
     * called.
     */
    fun getPower(onPower: (Int) -> Unit) {
        val ble = StarmaxBleClient.instance
        val curSingle = ble.getPower()
        curSingle.subscribe(
            { t -> onPower.invoke(t.power) },
            { throwable -> })
    }


    /**
     * stopHideLoading always leaves mConnectTimer null, so the check below always passes and each
     * call starts a new 60-second timer with 1-second ticks.
     */
    private fun hideLoadingDown() {
        stopHideLoading()
        if (mConnectTimer == null) {
            /*** 倒计时60s后自动关闭,提示更新表盘失败*/
            mConnectTimer = object : CountDownTimer(60 * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    Log.e("seconds", (millisUntilFinished / 1000).toString())
                }

                // On timeout it only dismisses the HUD and shows a toast; switchDialFace is not
                // changed, and mConnectTimer stays set until stopHideLoading runs.
                override fun onFinish() {
                    SimpleHUD.dismiss()
                    ToastUtils.showCommonToastBgShort("更新表盘失败")
                }
            }.start()
        }
    }

    /**
     * Safe to call when no timer is running; it cancels first so the pending onFinish cannot fire
     * after the field is cleared.
     */
    fun stopHideLoading() {
        if (mConnectTimer != null) {
            mConnectTimer!!.cancel()
            mConnectTimer = null
        }
    }

}
