/*
 * Downloads a file over HTTP in the background and streams it to a local path, reporting progress
 * and the final result on the main thread. `download` gets the `retrofit2` call from `AppAction`
 * and runs it on a lazily built thread pool. It hands the response body to
 * `writeResponseBodyToDisk`, which copies it in 1 KB chunks and posts percentage updates. The
 * outcome is then posted to the same main-thread `Handler`. As a result, all three `CallBack`
 * methods run on the UI thread.
 */
package com.lorrero.dascom.http.utils;

import android.os.Handler;
import android.os.Looper;

import com.lorrero.dascom.core.AppAction;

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
    private ExecutorService mExecutorService;
    private static DownFileManager sDownFileManager;
    /**
     * Bound to the main looper, so every runnable posted here (progress, success, failure) runs on
     * the UI thread no matter which pool thread posts it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static DownFileManager getInstance() {
        if (sDownFileManager == null) {
            sDownFileManager = new DownFileManager();
        }
        return sDownFileManager;
    }

    private synchronized ExecutorService executorService() {
        if (mExecutorService == null) {
            // With no core threads, an unbounded maximum and a `SynchronousQueue`, each submit
            // either reuses an idle worker or starts a new thread. Idle workers end after 60
            // seconds, so simultaneous downloads never wait on each other.
            mExecutorService = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
                    new SynchronousQueue<Runnable>(), Util.threadFactory("DownFileManager", false));
        }
        return mExecutorService;
    }

    /**
     * Returns at once; the callback fires later on the main thread with exactly one of `onSuccess`
     * or `onFail`, possibly after several `inProgress` calls.
     */
    public void download(final AppAction appAction, String path, String filePath, final CallBack callBack) {
        ExecutorService executorService = executorService();
        executorService.submit(new Runnable() {
            // Starts false and becomes true only when the body was fully written. A null call or
            // any exception from `execute` or the write therefore leads to `onFail`.
            boolean isSuccess;

            @Override
            public void run() {
                Call<ResponseBody> call = appAction.downloadFile(path);
                if (call != null) {
                    try {
                        // `execute` blocks this pool thread until the response arrives. That is
                        // why the request runs here and not on the caller's thread.
                        isSuccess = writeResponseBodyToDisk(filePath, call.execute()
                                .body(), callBack);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Posted only after the write loop has finished, so the result arrives after any
                // progress updates queued on the same handler.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isSuccess) {
                            callBack.onSuccess(filePath);
                        } else {
                            callBack.onFail();
                        }
                    }
                });
            }
        });
    }

    /**
     * Returns true only when the whole stream was copied and flushed; any `IOException` while
     * reading, writing or closing yields false.
     */
    private boolean writeResponseBodyToDisk(String filePath, ResponseBody body, final CallBack callBack) {
        try {
            File futureStudioIconFile = new File(filePath);

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[1024];

                // May be -1 when the length is unknown. The `fileSize > 0` test below then
                // suppresses progress callbacks, but the copy still runs to the end.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(futureStudioIconFile);

                int oldProgress = 0;
                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;

                    // Percentage of bytes received. For example, with `fileSize` 2048, after the
                    // first 1024-byte read the value is (1024 / 2048) × 100 = 50. Since 50 differs
                    // from `oldProgress` 0, `inProgress(50)` is posted; later reads that leave the
                    // percentage unchanged post nothing.
                    int progress = (int) (fileSizeDownloaded * 1.0 / fileSize * 100);
                    if (fileSize > 0 && oldProgress != progress) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.inProgress(progress);
                            }
                        });
                    }
                    oldProgress = progress;
                }

                // The file is reported as written only after this flush succeeds.
                outputStream.flush();

                return true;
            } catch (IOException e) {
                // An `IOException` here still passes through the finally block, which closes the
                // streams before false is returned.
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
            // Catches `IOException` thrown while closing the streams in the finally block.
            return false;
        }
    }

    /**
     * Implemented by callers of `download`; every method is invoked on the main thread through
     * `mHandler`.
     */
    public interface CallBack {
        void inProgress(int progress);

        void onFail();

        void onSuccess(String filePath);
    }
}
