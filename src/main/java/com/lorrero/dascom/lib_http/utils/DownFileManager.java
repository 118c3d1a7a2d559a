/*
 * Downloads a file through a Retrofit call and streams it to a local path, reporting byte counts,
 * percentage and the final result to one CallBack. download() runs the call with execute() on the
 * calling thread and writes the body via writeResponseBodyToDisk. It then posts onSuccess or
 * onFail to the main looper. The singleton keeps the current callback, byte counter and success
 * flag in fields, so two downloads running at once would share and overwrite them.
 */
package com.lorrero.dascom.lib_http.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lorrero.dascom.lib_http.api.Api;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import retrofit2.Call;

public class DownFileManager {

    private static final String TAG = "DownFileManager";

    /**
     * Created lazily by getInstance() without locking.
     */
    private static DownFileManager sDownFileManager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private CallBack mCallBack;
    private ExecutorService mExecutorService;
    /**
     * Running byte total for the current download, reset to 0 at the start of each download() and
     * passed to downLoadSize after every chunk.
     */
    private long fileSizeDownloaded = 0;
    /**
     * Written on the download thread and read later inside the Runnable posted to the main thread.
     */
    boolean isSuccess;


    public static DownFileManager getInstance() {
        if (sDownFileManager == null) {
            sDownFileManager = new DownFileManager();
        }
        return sDownFileManager;
    }


    private synchronized ExecutorService executorService() {
        if (mExecutorService == null) {
            mExecutorService = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60,  // 空闲线程保留60s
                    TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), Util.threadFactory(TAG, false));
        }
        return mExecutorService;
    }

    /**
     * Android下载文件
     */
    public void download(Api api, String fileUrl, final String filePath, final CallBack callBack) {
         Log.e("VideoPlayActivity"," download ----------------- "+Thread.currentThread().getName());
        // Stored in a field because writeResponseBodyToDisk and the posted Runnables read the
        // callback from here rather than from a parameter.
        this.mCallBack = callBack;

        fileSizeDownloaded = 0;
        isSuccess = false;
        Log.e("VideoPlayActivity"," run ----------------- "+Thread.currentThread().getName());

            // If the API returns no Call, nothing is written, isSuccess stays false and onFail is
            // posted.
            Call<ResponseBody> call = api.downloadFile(fileUrl);
            if (call != null) {

                try {
                    // execute() blocks until the response arrives, so the network work happens on
                    // whatever thread called download().
                    retrofit2.Response<ResponseBody> response = call.execute();
                    // For a non-2xx response Retrofit's body() is null. The resulting
                    // NullPointerException is not an IOException, so it passes through
                    // writeResponseBodyToDisk to the catch below, and onFail follows.
                    isSuccess = writeResponseBodyToDisk(filePath, response.body());
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("VideoPlayActivity"," Exception ----------------- "+e.getMessage());
                }
            }

        // Posting to the main looper makes onSuccess and onFail run on the UI thread after any
        // progress Runnables already queued.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // isSuccess is a field that is reset at the start of download(), so if execute()
                // throws, onFail is reported.
                if(isSuccess){
                    mCallBack.onSuccess(filePath);
                }else{
                    mCallBack.onFail();
                }
            }
        });
    }

    private boolean writeResponseBodyToDisk(String filePath, ResponseBody body) {

        Log.e("VideoPlayActivity"," writeResponseBodyToDisk ----------------- "+Thread.currentThread().getName());
        try {
            File futureStudioIconFile = new File(filePath);

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[1024];

                // Can be -1 when the length is unknown; the percentage below is then not
                // reported.
                final long fileSize = body.contentLength();

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(futureStudioIconFile);

                int progress;
                int lastProgress = 0;
                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;

                    // Called directly on the download thread for every chunk, unlike inProgress,
                    // which is posted to the main thread.
                    mCallBack.downLoadSize(fileSizeDownloaded);

                    // Worked example: 5120 bytes of a 20480-byte file gives (5120 * 1.0 / 20480) *
                    // 100 = 25. The double multiply avoids the integer division that would give 0
                    // until the end.
                    progress = (int) ((fileSizeDownloaded * 1.0 / fileSize) * 100);
                    // 有变化的时候才通知
                    if (fileSize > 0 && lastProgress != progress) {
                        final int mProgress = progress;
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mCallBack.inProgress(mProgress);
                            }
                        });

                    }

                    lastProgress = progress;
                }

                outputStream.flush();

                // Returning true requires the stream to reach end of input with no IOException.
                return true;
            } catch (IOException e) {
                Log.e("VideoPlayActivity"," IOException1 ----------------- "+e.getMessage());
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            Log.e("VideoPlayActivity"," IOException2 ----------------- "+e.getMessage());
            return false;
        }
    }


    /**
     * onFail, onSuccess and inProgress are delivered on the main thread, while downLoadSize is
     * called on the thread running download().
     */
    public interface CallBack  {

        /**
         * 下载失败
         */
        void onFail();

        /**
         * 下载成功
         */
        void onSuccess(String filePath);

        /**
         * 下载进度
         */
        void inProgress(int progress);

        /**
         * 下载文件大小
         */
        void downLoadSize(long downLoadSize);
    }

}
