/*
 * Hosts the watch-face screens: a center list fragment, a detail fragment and a custom-face
 * fragment share one container, and the detail and custom screens sit on the back stack over the
 * hidden center. To apply a face, the activity downloads a zip or an image with OkHttpDownload,
 * asks the server through downDial, then hands the local paths to WatchViewModel.applyNow or
 * switchDial. The view model reports the outcome through switchDialFace, and a positive value
 * triggers a useDial report, a fragment refresh chosen by the shared `type` field, and a
 * broadcast. Custom images come from the gallery or the camera, are copied into the cache and
 * cropped by ClipImageActivity with request 1001, and the cropped path goes to the custom
 * fragment.
 */
package com.lorrero.dascom.module_device.watch

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_base.permissionUtil.XxPermissionsUtil
import com.lorrero.dascom.lib_base.utils.Config
import com.lorrero.dascom.lib_base.utils.DateUtil
import com.lorrero.dascom.lib_base.utils.GsonUtil
import com.lorrero.dascom.lib_base.utils.LogUtils
import com.lorrero.dascom.lib_base.utils.StatusBarUtils
import com.lorrero.dascom.lib_base.utils.TakePictureUtils
import com.lorrero.dascom.lib_base.utils.ThreadUtil
import com.lorrero.dascom.lib_base.utils.ToastUtils
import com.lorrero.dascom.lib_base.widget.BottomMenuDialog
import com.lorrero.dascom.lib_base.widget.ClipImageActivity
import com.lorrero.dascom.lib_base.widget.SimpleHUD
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.watch.DialDetail
import com.lorrero.dascom.lib_http.response.watch.DownDial
import com.lorrero.dascom.lib_http.response.watch.UseDial
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.lib_http.utils.OkHttpDownload
import com.lorrero.dascom.module_device.R
import com.lorrero.dascom.module_device.databinding.ActivityDialpateBinding
import com.lorrero.dascom.module_device.watch.fragment.DialPlateCenterFragment
import com.lorrero.dascom.module_device.watch.fragment.DialPlateCustomFragment
import com.lorrero.dascom.module_device.watch.fragment.DialPlateDetailFragment
import com.lorrero.sdk.watch.WatchViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Date

class DialPlateActivity : BaseActivity() {
    lateinit var dialPlateCenterFragment: DialPlateCenterFragment
    lateinit var dialPlateCustomFragment: DialPlateCustomFragment
    lateinit var dialPlateDetailFragment: DialPlateDetailFragment
    internal val viewModel: WatchViewModel by lazy { ViewModelProvider(this).get(
        WatchViewModel::class.java) }
    /**
     * Set by showDetailFragment; after a successful apply of type 3, its isuse flag is set to "1".
     */
    var dialDetail: DialDetail.ListBean? = null
    /**
     * Set by updateDownloadDialPlate or applyNow (always 2) before the async work starts, and read
     * when switchDialFace fires. 1 updates the center selection, 2 reloads the custom and center
     * lists, 3 updates the detail button; any other value only toasts and broadcasts.
     */
    private var type = 0
    companion object {
        /**
         * Request code for the camera intent; its result is forwarded to the cropper, not used
         * directly.
         */
        const val CAMERA_WITH_DATA = 1003
    }

    /**
     * Filled just before the camera is launched and read back in onActivityResult for
     * CAMERA_WITH_DATA, so it stays empty until the camera is used.
     */
    var TMP_PATH: String = "";
    // The photo picker contract (activity 1.6) is not in the served activity 1.2.4: the image is picked with GetContent.
    val pickMedia: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        // Callback is invoked after the user selects a media item or closes the
        // photo picker.
        if (uri != null) {
            LogUtils.d("Selected URI: $uri")
            //复制文件到指定目录
            val dateStr = DateUtil.getDateStr("yyyyMMddHHmmss", Date().time)
            // The name has 14 digits at second precision, so two picks in the same second map to
            // one file; createNewFile is skipped and the second copy overwrites the first.
            val cropPath =
                "${Config.EXTERNAL_CACHE_PATH}temp/$dateStr.jpg"
            //复制文件
            val inputStream: InputStream? = contentResolver.openInputStream(uri)
            val desFile = File(cropPath)
            // Parent folders are created first so that FileOutputStream can open the target path.
            if (!desFile.parentFile.exists()) {
                desFile.parentFile.mkdirs()
            }
            if (!desFile.exists()) {
                desFile.createNewFile()
            }
            val fileOutputStream = FileOutputStream(desFile)
            // Data is copied only when the resolver returned a stream; `use` closes both the input
            // and the output after the copy.
            inputStream?.use { input ->
                fileOutputStream.use { output ->
                    input.copyTo(output, 1024)  // 复制数据到本地文件
                }
            }
            // The cropped file comes back through onActivityResult with request 1001.
            ClipImageActivity.startActivity(mActivity, cropPath, 1001)
        } else {
            LogUtils.d("No media selected")
        }
    }

    private val binding by lazy { ActivityDialpateBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setContentView(binding.root)
        StatusBarUtils.setStatus(this, binding.topTitle.tvStatusBar, false)
        binding.topTitle.tvTitle.text = "表盘中心"
        binding.topTitle.ivBack.setOnClickListener { onBackPressed() }
        // The center fragment is added without a back-stack entry, so it stays as the root that
        // the detail and custom screens hide.
        showCenterFragment()
        initView()
    }

    fun initView() {
        // Values of -1 or less are ignored, 0 means failure, and any positive value is taken as
        // the dial id. For example, 42 with type 3 calls useDial with bpid 42 and then updates the
        // detail button.
        viewModel.switchDialFace.observe(this) { t ->
            if (t > -1) {
                if (t == 0) {
                    SimpleHUD.dismiss()
                    viewModel.stopHideLoading()
                    ToastUtils.showCommonToastBgShort("更新表盘失败")
                } else {
                    SimpleHUD.dismiss()
                    viewModel.stopHideLoading()
                    sendServerSuccess(t, type)
                }
            }
        }
        // Progress is forwarded only after a detail fragment has been created; the isInitialized
        // check avoids touching the lateinit field before then.
        viewModel.dialProgress.observe(this){
            if (::dialPlateDetailFragment.isInitialized){
                dialPlateDetailFragment.updateProgress(it)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // ClipImageActivity is started with request 1001 and returns RESULT_OK with the cropped
        // file under "crop_image_path".
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            data?.getStringExtra("crop_image_path")?.let {
                // The custom fragment is lateinit, so this relies on showCustomFragment having run
                // before the image was picked.
                dialPlateCustomFragment.updatePic(it)
            }

        } else if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            // Request 1002 comes from startCropActivity, which asks for the cropped bitmap inline
            // under the "data" extra.
            data?.extras?.let {
                val bitmap = it.getParcelable<Bitmap>("data")
                val dateStr = DateUtil.getDateStr("yyyyMMddHHmmss", Date().time)
                val cropPath =
                    "${Config.EXTERNAL_CACHE_PATH}temp/$dateStr.jpg"
                //将bitmap保存成文件
                val file = File(cropPath)
                if (!file.parentFile.exists()) {
                    file.parentFile.mkdirs()
                }
                if (!file.exists()) {
                    file.createNewFile()
                }
                val fos = FileOutputStream(file)
                // The bitmap is saved at JPEG quality 100; if it is missing, the empty file's path
                // is still passed on.
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
                fos.close()
                cropPath?.let {
                    dialPlateCustomFragment.updatePic(it)
                }


            }
        }else if (requestCode == CAMERA_WITH_DATA && resultCode == Activity.RESULT_OK) {
            // The camera wrote its photo to TMP_PATH, and that file now goes to the cropper, whose
            // result returns on 1001.
            ClipImageActivity.startActivity(mActivity,TMP_PATH,1001)
        }
    }

    private fun showCenterFragment() {
        binding.topTitle.tvTitle.text = "表盘中心"
        // A fresh instance is created on each call, so isAdded is false and the add always runs.
        dialPlateCenterFragment = DialPlateCenterFragment.newInstance("", "");
        if (!dialPlateCenterFragment.isAdded) {
            supportFragmentManager.beginTransaction()
                .add(binding.flContent.id, dialPlateCenterFragment!!)
                .commit()
        }
    }


    /**
     * The center fragment is hidden and the detail fragment is added on the back stack, so
     * onBackPressed pops it and shows the center again.
     */
    fun showDetailFragment(type: Int, data: DialDetail.ListBean) {
        this.dialDetail = data
        binding.topTitle.tvTitle.text = "详情"
        dialPlateDetailFragment = DialPlateDetailFragment.newInstance(type, data.img,data.zip);
        if (!dialPlateDetailFragment.isAdded) {
            supportFragmentManager.beginTransaction()
                .hide(dialPlateCenterFragment)
                .add(binding.flContent.id, dialPlateDetailFragment!!)
                .addToBackStack(null)
                .commit()
        }
    }

    /**
     * Same pattern as the detail screen: the center is hidden and a new custom fragment is pushed
     * onto the back stack.
     */
    fun showCustomFragment() {
        binding.topTitle.tvTitle.text = "自定义表盘"
        dialPlateCustomFragment = DialPlateCustomFragment.newInstance("", "");
        if (!dialPlateCustomFragment.isAdded) {
            supportFragmentManager.beginTransaction()
                .hide(dialPlateCenterFragment)
                .add(binding.flContent.id, dialPlateCustomFragment!!)
                .addToBackStack(null)
                .commit()
        }
    }

    /**
     * A bottom menu offers gallery or camera; each path first asks for its permission and
     * continues only when all of it is granted.
     */
    fun openPic() {
        var dialog = BottomMenuDialog(mActivity, R.style.BottomMenu, 0)
        dialog.setListener(object : BottomMenuDialog.CoverListener {
            override fun photoCallBack() {
                dialog.dismiss()
                XxPermissionsUtil.getInstance().XxPermissionReadMediaImages(
                    mActivity,
                    object : XxPermissionsUtil.PermissionCallback {
                        override fun onSuccess(allGranted: Boolean) {
                            if (allGranted) {
                                pickMedia.launch("image/*")
                            }
                        }
                    })

            }

            override fun cameraCallBack() {
                dialog.dismiss()
                XxPermissionsUtil.getInstance().XxPermissionCamera(
                    mActivity,
                    object : XxPermissionsUtil.PermissionCallback {
                        override fun onSuccess(allGranted: Boolean) {
                            if (allGranted) {
                                // A millisecond timestamp gives each capture its own file in the
                                // external cache.
                                TMP_PATH = "${Config.EXTERNAL_CACHE_PATH}img_${System.currentTimeMillis()}.jpg"
                                TakePictureUtils.takePictureIntent(this@DialPlateActivity, CAMERA_WITH_DATA,TMP_PATH)
                            }
                        }
                    })

            }

            override fun cancle() {
            }

            override fun keyBack() {
            }

        });
        dialog.show()

    }

    /**
     * Starts the system crop action with request 1002, an aspect ratio of 335:405 and an output of
     * 167x202 pixels, with the bitmap returned in the result.
     */
    private fun startCropActivity(imageUri: Uri) {
        val intent = Intent("com.android.camera.action.CROP").apply {
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            // setFlags replaces the flags added above, so only the read grant remains on the
            // intent.
            setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            setDataAndType(imageUri, "image/*")
            putExtra("crop", "true")
            putExtra("aspectX", 335) // 宽
            putExtra("aspectY", 405) // 高

            putExtra("outputX", 167) // 输出宽度
            putExtra("outputY", 202) // 输出高度
            putExtra("return-data", true)
            putExtra("scale", true)
            putExtra("scaleUpIfNeeded", true)
        }
        try {
            startActivityForResult(intent, 1002)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "无法找到裁剪工具", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onBackPressed() {
        // The top entry (detail or custom) is popped synchronously, then the center fragment
        // hidden by that transaction is shown again and the title is reset.
        if (supportFragmentManager.backStackEntryCount >= 1) {
            supportFragmentManager.popBackStackImmediate()
            binding.topTitle.tvTitle.text = "表盘中心"
            supportFragmentManager.beginTransaction()
                .show(dialPlateCenterFragment)
                .commit()

        } else {
            super.onBackPressed()
        }
    }

    /**
     * Delegates to the custom fragment, which must already have been created.
     */
    fun updateDialPlate(path: String) {
        dialPlateCustomFragment.updateDialPlate(path)
    }


    /**
     * 下载表盘资源文件
     */
    fun updateDownloadDialPlate(dialId: Int, zipUrl: String?, type: Int) {
        this.type = type
        SimpleHUD.showLoadingMessage(this, "加载中...", true)
        // A positive id with no zip URL switches straight to that dial; otherwise the zip is
        // downloaded first.
        if (TextUtils.isEmpty(zipUrl) && (dialId > 0)) {
            viewModel.switchDial( dialId)
        } else if (zipUrl != null) {
            // Takes the text after the last slash; for example ".../faces/face_12.zip" gives
            // "face_12.zip".
            val fileName = zipUrl.let {
                val lastSlashIndex = it.lastIndexOf("/")
                if (lastSlashIndex != -1) {
                    it.substring(lastSlashIndex + 1)
                } else {
                    it
                }
            }
            // Cuts at the first dot, so "face_12.zip" gives the unzip folder "face_12"; the name
            // is expected to contain a dot.
            var fileDirectoryName = fileName.substring(0, fileName.indexOf("."))
            fileDirectoryName = Config.EXTERNAL_FILE_PATH + "lorrero" + File.separator + "watch" +
                    File.separator + "un_zip_file" + File.separator + fileDirectoryName
            LogUtils.d("文件夹:" + fileDirectoryName)
            // The zip goes under zip_file, while the unzip folder sits under un_zip_file; both
            // paths are passed on after the download.
            val filePath =
                Config.EXTERNAL_FILE_PATH + "lorrero" + File.separator + "watch" + File.separator + "zip_file" + File.separator + fileName
            LogUtils.d("下载路径:" + fileDirectoryName)
            OkHttpDownload.downloadFile(
                zipUrl,
                filePath,
                object : OkHttpDownload.DownloadCallback {
                    override fun onProgress(progress: Long) {
                    }

                    override fun onStart() {
                    }

                    override fun onSuccess() {
                        // Download callbacks are switched to the UI thread before touching the HUD
                        // or starting the server request.
                        ThreadUtil.runOnUiThread {
                            sendServerDowmload(filePath, fileDirectoryName,  dialId,false)
                        }
                    }

                    override fun onFail() {
                        ThreadUtil.runOnUiThread {
                            SimpleHUD.dismiss()
                            ToastUtils.showCommonToastBgShort("资源文件下载失败")
                        }
                    }
                })
        }
    }


    /**
     * 向服务器申请
     */
    fun sendServerDowmload(filePath: String, fileDirectoryName: String, dialId: Int, isCustom: Boolean) {
        //向服务器发起申请,
        val map = HttpReqParaCommon.getBasePhpRequest(mActivity)
        // The server answers with flag "1" to allow the dial. Any other flag, or an error, posts
        // 0, which the observer in initView turns into a failure toast and dismisses the HUD.
        map["bpid"] = dialId
        val api = ApiImpl()
        api.downDial(object : BaseCallBack<DownDial>(mActivity, false) {
            override fun onSuccess(t: DownDial) {
                if ("1" == t.flag){
                    // The HUD is shown again because the view model's apply runs after this
                    // network round trip.
                    SimpleHUD.showLoadingMessage(mActivity, "加载中...", true)
                    viewModel.applyNow(filePath, fileDirectoryName,  dialId,isCustom)
                }else{
                    viewModel.switchDialFace.postValue(0)
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                viewModel.switchDialFace.postValue(0)
            }
        }, map)
    }



    /**
     * Applies a custom face from its image: with type 2, the image is downloaded under img_file,
     * then passed with an empty unzip folder and isCustom true.
     */
    fun applyNow(dialDetail: DialDetail.ListBean){
        type = 2
        SimpleHUD.showLoadingMessage(this, "加载中...", true)

        var fileName = dialDetail.img?.let {
            val lastSlashIndex = it.lastIndexOf("/")
            if (lastSlashIndex != -1) {
                it.substring(lastSlashIndex + 1)
            } else {
                it
            }
        }
        val filePath =
            Config.EXTERNAL_FILE_PATH + "lorrero" + File.separator + "watch" + File.separator + "img_file" + File.separator + fileName
        LogUtils.d("文件路径:" + filePath)
        OkHttpDownload.downloadFile(
            dialDetail.img!!,
            filePath,
            object : OkHttpDownload.DownloadCallback {
                override fun onProgress(progress: Long) {
                }

                override fun onStart() {
                }

                override fun onSuccess() {
                    ThreadUtil.runOnUiThread {
                        viewModel.applyNow(filePath, "",  dialDetail.id,true)
                    }
                }

                override fun onFail() {
                    ThreadUtil.runOnUiThread {
                        SimpleHUD.dismiss()
                        ToastUtils.showCommonToastBgShort("资源文件下载失败")
                    }
                }
            })
    }


    /**
     * 设置服务器成功
     */
    fun sendServerSuccess(bpid: Int, type: Int) {
        //向服务器发起申请,
        val map = HttpReqParaCommon.getBasePhpRequest(mActivity)
        // Reports the dial id as used; the branch taken after success depends on the `type` passed
        // from the observer.
        map["bpid"] = bpid
        val api = ApiImpl()
        api.useDial(object : BaseCallBack<UseDial>(mActivity, false) {
            override fun onSuccess(t: UseDial) {
                LogUtils.pInfo(
                    DialPlateActivity::class.java,
                    GsonUtil.GsonString(t)
                )
                ToastUtils.showCommonToastBgShort("更新表盘成功")
                when (type) {
                    1 -> {
                        //去使用
                        viewModel.switchDialFace.value?.let {
                            dialPlateCenterFragment.updateSelect(
                                it
                            )
                        }
                    }

                    2 -> {
                        if (viewModel.switchDialFace.value != null) {
                            dialPlateCustomFragment.initData()
                            dialPlateCenterFragment.initData()
                        }
                    }

                    3 -> {
                        // The cached detail item and the detail button are both marked as in use,
                        // and the center list reloads.
                        this@DialPlateActivity.dialDetail?.isuse = "1"
                        dialPlateDetailFragment.updateButton(bpid, true)
                        dialPlateCenterFragment.initData()
                    }
                }
                val intent = Intent()
                // Broadcasts the update so that registered receivers elsewhere in the app can
                // refresh.
                intent.setAction("device_action_watch_update_dialplate")
                sendBroadcast(intent)
            }

        }, map)
    }
}
