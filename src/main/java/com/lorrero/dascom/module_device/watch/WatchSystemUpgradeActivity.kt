/*
 * Drives a watch firmware update screen. It reads the watch's firmware version through
 * WatchCommandUtil, sends it to the server to ask for upgrade info, and then shows either a
 * "latest version" panel or an update panel. Tapping update checks the battery through the view
 * model. At 60% or more it downloads the firmware file with OkHttpDownload and hands the local
 * path to the view model to send to the watch. Progress and outcome come back as text on
 * viewModel.bleMessage, and the exact strings "更新完成" (done) and "更新失败" (failed) switch the layout.
 * The isFinishing flag blocks back navigation from the start of the download until one of those
 * outcomes.
 */
package com.lorrero.dascom.module_device.watch

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_base.utils.Config
import com.lorrero.dascom.lib_base.utils.DoubleClickUtils
import com.lorrero.dascom.lib_base.utils.LogUtils
import com.lorrero.dascom.lib_base.utils.PreferenceHelper
import com.lorrero.dascom.lib_base.utils.StatusBarUtils
import com.lorrero.dascom.lib_base.utils.ThreadUtil
import com.lorrero.dascom.lib_base.utils.ToastUtils
import com.lorrero.dascom.lib_http.api.Api
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.DeviceUpgradeInfoResponse
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.lib_http.utils.OkHttpDownload
import com.lorrero.dascom.module_device.R
import com.lorrero.dascom.module_device.databinding.ActivityWatchSystemUpgradeBinding
import com.lorrero.sdk.watch.WatchCommandUtil
import com.lorrero.sdk.watch.WatchViewModel
import java.io.File

/**
 * 检查和更新手表固件
 */
class WatchSystemUpgradeActivity : BaseActivity() {
    /**
     * Inflated lazily on first access; the setContentView call in onCreate is the first use.
     */
    val binding: ActivityWatchSystemUpgradeBinding by lazy { ActivityWatchSystemUpgradeBinding.inflate(layoutInflater) }
    private val viewModel: WatchViewModel by lazy { ViewModelProvider(this).get(WatchViewModel::class.java) }
    /**
     * Upgrade URL from the server, read later by DownLoadFile; an empty value there counts as
     * failure.
     */
    private var downLoadUrl: String? = ""
    /**
     * Watch's current version with "v" removed; shown as the old/current version.
     */
    private var versionName: String? = ""
    /**
     * Version offered by the server; shown as the current version once the update completes.
     */
    private var deviceVersion: String? = ""
    /**
     * Set in onSuccess and read in onComplete; if it is still null, updateUi shows the no-update
     * panel.
     */
    private var deviceUpgradeInfoResponse: DeviceUpgradeInfoResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setContentView(binding.root)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) //保持屏幕常亮
        StatusBarUtils.setStatus(this, binding.toptitle.tvStatusBar, false)
        binding.toptitle.tvTitle.text = getString(R.string.system_version_upload)

        binding.toptitle.ivBack.setOnClickListener { onBackPressed() }

        // Every message is shown in tvLoad as progress text; only the two exact strings below also
        // change the layout.
        viewModel.bleMessage.observe(this) {
            binding.tvLoad.visibility = View.VISIBLE
            binding.tvLoad.setText(it)
            if ("更新完成" == it) {
                // Clears the back-press block and resets the "mIsUploadingData" preference that
                // was set to true when the download finished.
                isFinishing = false
                PreferenceHelper.put(mActivity, "device_upload", "mIsUploadingData", false)
                binding.rlUpdate.visibility = View.GONE
                binding.tvLoad.visibility = View.GONE
                binding.llUpdate.visibility = View.VISIBLE
                binding.llNoUpdate.visibility = View.VISIBLE
                binding.ivImg.visibility = View.VISIBLE
                binding.llLoad.visibility = View.GONE
                // The server-offered version now becomes the displayed current version.
                binding.tvCurrentNum.text = deviceVersion
                ToastUtils.showCommonToastBgShort("更新完成")
                // Sends a broadcast with action "watch_ble_bluetooth_disconnect" once the update
                // completes.
                val intent = Intent()
                intent.action = "watch_ble_bluetooth_disconnect"
                sendBroadcast(intent)
            } else if ("更新失败" == it) {
                isFinishing = false
                PreferenceHelper.put(mActivity, "device_upload", "mIsUploadingData", false)
                binding.llNoUpdate.visibility = View.GONE
                binding.ivImg.visibility = View.VISIBLE
                binding.ivImg.setImageResource(R.drawable.d_watch_update_error)
                binding.rlUpdate.visibility = View.VISIBLE
                binding.llUpdate.visibility = View.VISIBLE
                binding.llLoad.visibility = View.VISIBLE
                binding.tvLoad.visibility = View.GONE
                binding.progressBar.visibility = View.INVISIBLE
                binding.tvUpdateNow.visibility = View.INVISIBLE
                binding.tvHint.visibility = View.GONE
                binding.tvHint1.visibility = View.GONE
                binding.llHint2.visibility = View.VISIBLE
                binding.tvHint2.text = "注意：\n1、请在手表电量大于60%时进行更新\n2、请在网络条件较好的情况下，再进行更新\n3、更新过程中，请耐心等待，且不要操作手表，避免流程中断"
            }
        }
        // Restores the ready-to-update image and hint and makes the update button visible again,
        // for example after a failure.
        binding.tvINow.setOnClickListener {
            binding.ivImg.setImageResource(R.drawable.icon_watch_system_upload)
            binding.llHint2.visibility = View.GONE
            binding.tvUpdateNow.visibility = View.VISIBLE
            binding.tvHint.visibility = View.VISIBLE
            binding.tvHint1.visibility = View.GONE
            binding.tvHint.text = "注意：\n1、请在网络条件较好的情况下进行更新\n2、更新过程中，请勿操作手表\n3、升级完成后，手表会重启，请在重启完成后再操作手表"
        }
        binding.tvUpdateNow.setOnClickListener {
            // Ignores fast repeat taps so that two downloads cannot start.
            if (!DoubleClickUtils.isFastDoubleClick()) {
                getPower(true)
            }
        }
        initData()
    }

    /**
     * True from the start of the download until bleMessage reports done or failed, or until the
     * update check errors.
     */
    private var isFinishing = false
    override fun onBackPressed() {
        // While an upgrade runs, back only shows an "upgrading" toast and the screen stays open.
        if (isFinishing) {
            ToastUtils.showCommonToastBgShort("正在升级中")
        } else finish()
    }

    /**
     * Shows the "checking for update" loading state first; the version callback then continues the
     * chain to the server request.
     */
    private fun initData() {
        binding.llLoad.visibility = View.VISIBLE
        binding.rlUpdate.visibility = View.GONE
        binding.llNoUpdate.visibility = View.GONE
        binding.ivImg.visibility = View.GONE
        binding.tvLoad.text = "正在检查更新"
        // Extras may be null and are passed to the request as they are.
        val deviceType = intent.getStringExtra("deviceType")
        val deviceSerial = intent.getStringExtra("deviceSerial")
        WatchCommandUtil.getInstance().getWatchVersion { version ->
            val versionNum = version.version
            if (!TextUtils.isEmpty(versionNum)) {
                // For example, "v1.2.3" becomes "1.2.3"; replace removes every "v", not only a
                // leading one.
                versionName = versionNum!!.replace("v", "")
                getDeviceUpgradeInfo(deviceType, deviceSerial, versionName)
            } else {
                // With no version the server is not asked, and the loading panel stays on screen.
                ToastUtils.showCommonToastBgShort("获取手表版本号失败")
            }
            LogUtils.pInfo(WatchSystemUpgradeActivity::class.java, "版本号" + versionNum)
        }
    }

    /**
     * 获取手表升级信息
     *
     * @param deviceType    设备类型
     * @param deviceSerial  设备序列号
     * @param deviceVersion 设备版本号
     */
    private fun getDeviceUpgradeInfo(deviceType: String?, deviceSerial: String?, deviceVersion: String?) { //准备参数
        // Base request parameters, plus type, serial and the version with "v" removed.
        val map = HttpReqParaCommon.getBasePhpRequest(mActivity)
        map["deviceType"] = deviceType
        map["deviceSerial"] = deviceSerial
        map["deviceVersion"] = deviceVersion
        val api: Api = ApiImpl()
        api.getHeartWatch(object : BaseCallBack<DeviceUpgradeInfoResponse>(mActivity) {
            override fun onSuccess(response: DeviceUpgradeInfoResponse) {
                deviceUpgradeInfoResponse = response
            }

            // Runs updateUi with whatever onSuccess stored; with no stored response, updateUi
            // takes the no-update branch.
            override fun onComplete() {
                super.onComplete()
                updateUi(deviceUpgradeInfoResponse)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // Shows the failure in the loading label and leaves the layout otherwise as it is.
                binding.tvLoad.text = "检查更新失败"
                isFinishing = false
            }
        }, map)
    }

    /**
     * isHint false only refreshes the button style and hint for the battery level, as updateUi
     * does. isHint true is a real tap: it also warns with a toast and starts the download when the
     * battery allows.
     */
    fun getPower(isHint: Boolean) {
        viewModel.getPower { power: Int ->
            LogUtils.pInfo(WatchSystemUpgradeActivity::class.java, "设备电量：$power")
            // Posted to the UI thread because the views are changed inside the battery callback.
            ThreadUtil.runOnUiThread(Runnable {
                // The threshold is strict: a power of 59 gets the disabled button style and the
                // warning hint, while 60 passes.
                if (power < 60) {
                    if (isHint) ToastUtils.showCommonToastBg("当前手表电量低于60%，\n请充电后再进行更新")
                    binding.llLoad.visibility = View.GONE
                    binding.tvUpdateNow.setBackgroundResource(R.drawable.h_watch_update_text_bg_1)
                    binding.tvHint.text = "注意：请在手表电量大于60%及网络条件较好的情况下，再进行更新"
                    return@Runnable
                }

                binding.tvUpdateNow.setBackgroundResource(R.drawable.restore_factory_shape)
                binding.tvHint.text = "注意：\n1、请在网络条件较好的情况下进行更新\n2、更新过程中，请勿操作手表\n3、升级完成后，手表会重启，请在手表重启完成后再操作手表"
                // A preview call from updateUi stops here, after setting the enabled style.
                if (!isHint) return@Runnable
                binding.llLoad.visibility = View.VISIBLE
                binding.llNoUpdate.visibility = View.GONE
                binding.ivImg.visibility = View.INVISIBLE
                binding.rlUpdate.visibility = View.VISIBLE
                binding.tvUpdateNow.visibility = View.INVISIBLE
                binding.tvHint1.visibility = View.VISIBLE
                binding.tvHint.visibility = View.VISIBLE
                // Set before the download starts, so back is blocked for the whole download and
                // transfer.
                isFinishing = true
                DownLoadFile()
                binding.tvHint.text = "注意：\n1、更新过程中，请勿操作手表！\n2、升级完成后，手表会重启，请在重启完成后再操作手表！\n3、若您间隔多个版本，升级时间可能较长，请耐心等待~"
                binding.progressBar.visibility = View.VISIBLE
            })
        }
    }

    /**
     * 更新UI
     */
    internal fun updateUi(urlBean: DeviceUpgradeInfoResponse?) {
        // The battery check is asynchronous, so its button style and hint text may arrive after
        // the lines below run.
        getPower(false)
        binding.ivImg.visibility = View.VISIBLE
        // A null response or an empty URL means no update, so the current version is shown as the
        // latest.
        if (urlBean == null || TextUtils.isEmpty(urlBean.url)) {
            binding.llLoad.visibility = View.GONE
            binding.tvLoad.text = ""
            binding.rlUpdate.visibility = View.GONE
            binding.llNoUpdate.visibility = View.VISIBLE
            binding.ivImg.visibility = View.VISIBLE
            binding.tvVersionCurrent.text = resources.getString(R.string.current_version_new)
            binding.tvCurrentNum.text = versionName
            isFinishing = false
            return
        }
        binding.rlUpdate.visibility = View.VISIBLE
        binding.llUpdate.visibility = View.VISIBLE
        binding.llNoUpdate.visibility = View.GONE
        binding.llHint2.visibility = View.GONE
        binding.llLoad.visibility = View.GONE
        binding.tvHint.visibility = View.VISIBLE
        binding.ivImg.visibility = View.VISIBLE
        binding.ivImg.setImageResource(R.drawable.icon_watch_system_upload)
        binding.tvLoad.text = ""
        // Keeps the URL for DownLoadFile and the offered version for the completion state.
        downLoadUrl = urlBean.url
        deviceVersion = urlBean.deviceVersion
        binding.tvVersionNum.text = deviceVersion
        binding.oldVersionNum.text = versionName
        binding.tvVersionContent.text = urlBean.content
    }

    /**
     * 下载文件
     */
    internal fun DownLoadFile() {
        // Posting the failure string lets the bleMessage observer show the failure layout and
        // clear isFinishing.
        if (TextUtils.isEmpty(downLoadUrl)) {
            binding.rlUpdate.visibility = View.VISIBLE
            binding.llNoUpdate.visibility = View.GONE
            binding.ivImg.visibility = View.VISIBLE
            binding.llLoad.visibility = View.GONE
            binding.llHint2.visibility = View.GONE
            viewModel.bleMessage.postValue("更新失败")
            return
        }
        downLoadUrl?.let { it ->
            var text = it
            // The file name is the text after the last "/": for example, ".../fw/a_1.2.bin" gives
            // "a_1.2.bin". A URL without a slash is used whole.
            val lastIndexOf = text.lastIndexOf("/")
            if (lastIndexOf != -1) {
                text = text.substring(lastIndexOf + 1)
            }
            // Files are saved under Config.EXTERNAL_FILE_PATH in lorrero/watch/.
            val fileDir: String = Config.EXTERNAL_FILE_PATH + "lorrero" + File.separator + "watch" + File.separator
            val filePath: String = fileDir + text
            OkHttpDownload.downloadFile(
                it, filePath,
                object : OkHttpDownload.DownloadCallback {
                    override fun onSuccess() {
                        ThreadUtil.runOnUiThread(Runnable {
                            // Marks the upload as in progress before the view model sends the
                            // local file; its result returns through bleMessage.
                            PreferenceHelper.put(mActivity, "device_upload", "mIsUploadingData", true)
                            viewModel.sendGts7FirmwareLocal(filePath)
                        })
                    }

                    override fun onFail() {
                        // Reuses the failure string, so the same observer branch handles download
                        // failure.
                        ThreadUtil.runOnUiThread(Runnable { viewModel.bleMessage.postValue("更新失败") })
                    }

                    override fun onStart() {}
                    // The progress value is not shown; each call just makes sure the
                    // "downloading..." label is visible.
                    override fun onProgress(progress: Long) {
                        ThreadUtil.runOnUiThread(Runnable {
                            binding.tvLoad.visibility = View.VISIBLE
                            binding.tvLoad.text = "下载中..."
                        })
                    }
                })
        }
    }
}
