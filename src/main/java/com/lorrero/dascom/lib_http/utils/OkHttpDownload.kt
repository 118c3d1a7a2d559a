/*
 * Downloads a URL into a local file through an asynchronous OkHttp call and reports each stage
 * through DownloadCallback. downloadCallback.onStart runs on the caller's thread, and the request
 * is then enqueued on a client that carries BackendRedirect's interceptor. onFailure or onResponse
 * later runs on an OkHttp dispatcher thread, so every other callback method arrives off the
 * caller's thread. A successful body is copied into the file in 4 KiB chunks, with onProgress
 * after each chunk when the length is known, and then onSuccess is called. Network failures,
 * non-2xx responses and exceptions while writing all end in onFail.
 */
package com.lorrero.dascom.lib_http.utils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import com.lorrero.dascom.standin.BackendRedirect
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class OkHttpDownload {

    companion object {

        fun downloadFile(
            urlString: String,
            filePath: String,
            downloadCallback: DownloadCallback
        ) {
            val file = File(filePath)
            if (file.exists()) {
                file.length()
            }
            downloadCallback.onStart()
            // A new client is built on every call, so nothing is shared between downloads.
            val client = OkHttpClient.Builder().addInterceptor(BackendRedirect.interceptor()).build()
            val request = Request.Builder().url(urlString).build()
            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    downloadCallback?.onFail()
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                        // isSuccessful means a 2xx status; any other code closes the response so
                        // its connection is released, then reports failure.
                        if (response.isSuccessful) {
                            val file = File(filePath)
                            val parent = file.parentFile
                            // FileOutputStream cannot create missing directories, so the parent
                            // path is created first.
                            if (parent != null && !parent.exists()) {
                                parent.mkdirs()
                            }
                            val body = response.body
                            // If the body is null, neither onSuccess nor onFail is called after
                            // onStart.
                            body?.let {
                                val contentLength: Long = it.contentLength()
                                println("====开始下载=====$contentLength")
                                val inputStream = it.byteStream()
                                // Opening without append replaces any existing file at the path.
                                val fileOutputStream = FileOutputStream(file)
                                try {
                                    val byteArray = ByteArray(4 * 1024)
                                    var len = 0
                                    var count = 0
                                    while (inputStream.read(byteArray).also { len = it } != -1) {
                                        fileOutputStream.write(byteArray, 0, len)
                                        // contentLength is -1 when the server gives no length, so
                                        // progress is only reported for known sizes.
                                        if (contentLength > 0) {
                                            count += len
                                            // For example, 2048 bytes of 8192 gives 2048 * 100 /
                                            // 8192 = 25. The 100L makes the product a Long before
                                            // dividing.
                                            val progess = count * 100L / contentLength
                                            println("====下载进度=====$progess")
                                            downloadCallback?.onProgress(progess)
                                        }
                                    }
                                    fileOutputStream.flush()
                                    // Streams are also closed in the finally block, so an exception
                                    // in the loop still releases them before reaching the catch.
                                    fileOutputStream.close()
                                    inputStream.close()
                                } finally {
                                    fileOutputStream.close()
                                    inputStream.close()
                                }
                                println("====下载完成=====")
                                downloadCallback?.onSuccess()
                            }
                        } else {
                            response.close()
                            downloadCallback?.onFail()
                        }
                    } catch (e: Exception) {
                        // Exceptions from reading the stream or writing the file land here and
                        // become onFail.
                        e.printStackTrace()
                        downloadCallback?.onFail()
                    }
                }
            })
        }
    }

    /**
     * Callers implement this. onStart precedes all other calls, and progress runs from 0 to 100.
     */
    interface DownloadCallback {
        fun onStart()

        fun onSuccess()

        fun onFail()

        fun onProgress(progress: Long)
    }
}
