/*
 * Starts the system camera to take a photo and store it at a given file path. The file and its
 * parent folders are created first, and the result comes back to the activity with the given
 * request code.
 */
package com.lorrero.dascom.lib_base.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File

object TakePictureUtils {

    /**
     * 调用系统相机拍照
     *
     * @param path 图片保存路径
     */
    fun takePictureIntent(
        activity: Activity,
        requestCode: Int,
        path: String
    ) {
        //调用系统相机的intent
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // If creating the file or getting its URI throws, the exception is printed and no camera
        // activity is started.
        try {
            val file = File(path)
            if (!file.parentFile.exists()) {
                file.parentFile.mkdirs()
            }
            if (!file.exists()) {
                file.createNewFile()
            }
            // From API 24 the file is shared as a content URI from FileProvider with this
            // authority, which must match a provider declared in the app manifest. Older versions
            // pass a plain file URI.
            if (Build.VERSION.SDK_INT >= 24) {
                val uri = FileProvider.getUriForFile(
                    activity,
                    "com.lorrero.dascom.APKfileProvider",
                    file
                )
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            } else {
                intent.putExtra(
                    MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(file)
                )
            }
            activity.startActivityForResult(intent, requestCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
