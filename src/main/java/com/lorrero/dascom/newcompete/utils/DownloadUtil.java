/*
 * Downloads a URL to a file in the external storage DCIM folder and reports progress to one
 * listener on the thread that owns the Handler. downloadFile derives the target path from the last
 * URL path segment. A worker thread then streams the response body into that file and posts
 * prepare, progress, done or error messages. The Handler turns those messages into listener calls
 * and resets the byte counters after done or error. The counters and the target path are fields
 * shared by the worker thread and the Handler.
 */
package com.lorrero.dascom.newcompete.utils;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.lorrero.dascom.util.FileUtil;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadUtil {
	private Context mContext;
	private String url = null;
	/**
	 * Content length reported by the server and bytes written so far; both are written on the
	 * worker thread and read on the Handler thread to compute progress.
	 */
	long fileSize = 0;
    long downloadSize = 0;
    /**
     * Message codes passed from the worker thread to the handler; only their distinctness matters.
     */
    private static final int DOWNLOAD_PREPARE = 1300;
    private static final int DOWNLOAD_WORK = 1301;
    private static final int DOWNLOAD_OK = 1302;
    private static final int DOWNLOAD_ERROR = 1303;
    private boolean iscancel;
    private OnDataDownloadListener mOnDataDownloadListener;
    private static DownloadUtil downloadUtil ;
    private boolean downloadOk;
    private String fileName;
    /**
     * Static, so every downloadFile call overwrites it, and getFilePath() returns the path of the
     * latest download.
     */
    private static String filePath = (Environment
            .getExternalStorageDirectory() + "/DCIM/NewCompete_");

    /**
     * Returns one shared instance, created on the first call.
     */
    public static DownloadUtil getInstance(){
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }
    
    /**
     * Drops any query string, takes the text after the last slash and prefixes it, e.g.
     * "a/b.png?x=1" gives ".../DCIM/NewCompete_b.png".
     */
    public static String getFilePath(String url){
        String[] strUrl = url.split("\\?")[0].split("/");
        String fileName = strUrl[strUrl.length-1];
        String path = Environment.getExternalStorageDirectory() + "/DCIM/NewCompete_" + fileName;
        return path;
    }

    /**
     * Derives the path the same way as the static getFilePath, then returns at once while the
     * transfer runs on a new thread.
     */
    public void downloadFile(final String url){
        String[] strUrl = url.split("\\?")[0].split("/");
        String fileName = strUrl[strUrl.length-1];
        filePath = Environment.getExternalStorageDirectory() + "/DCIM/NewCompete_" + fileName;
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    URL u = new URL(url);
                    conn = (HttpURLConnection) u.openConnection();
                    conn.setConnectTimeout(10000);
                    // Only a 200 response is read; any other code, or a content length below 1
                    // such as -1 for an unknown length, ends with an error message.
                    if (conn.getResponseCode() == (HttpURLConnection.HTTP_OK)) { // 网络访问正常
                        is = conn.getInputStream();
                        fileSize = conn.getContentLength();

                        if (fileSize >= 1 && is != null) {// 确定文件长度
                            sendMessage(DOWNLOAD_PREPARE);
                            // The old file is removed first; if FileUtil.deleteFile returns false,
                            // nothing is written and no final message is sent.
                            if (FileUtil.deleteFile(filePath)) {
                                fos = new FileOutputStream(
                                        filePath);
                                byte[] bytes = new byte[1024];
                                int len = 0;
                                while ((len = is.read(bytes)) != -1) {
                                    // Cancelling returns without sending a final message; the
                                    // streams are closed in the finally block.
                                    if (iscancel) {
                                        return;
                                    }
                                    fos.write(bytes, 0, len);
                                    fos.flush();
                                    downloadSize += len;

                                    // One progress message is sent per chunk of up to 1024 bytes.
                                    sendMessage(DOWNLOAD_WORK);
                                }
                                sendMessage(DOWNLOAD_OK);
                                is.close();
                                fos.close();
                            }
                        } else {
                            sendMessage(DOWNLOAD_ERROR);
                        }
                    } else {
                        sendMessage(DOWNLOAD_ERROR);
                    }
                } catch (Exception e) {
                    sendMessage(DOWNLOAD_ERROR);

                    // Posted to the Handler thread like the other callbacks, and skipped if no
                    // listener is set.
                    final String errorMsg = e + "";
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mOnDataDownloadListener != null) {
                                mOnDataDownloadListener.onDownloadError(errorMsg);
                            }
                        }
                    });

                    e.printStackTrace();
                } finally {
                    com.lorrero.dascom.lib_base.utils.DownloadUtil.closeQuietly(is);
                    com.lorrero.dascom.lib_base.utils.DownloadUtil.closeQuietly(fos);
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }

    public String getFilePath(){
        return filePath;
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the instance, so
     * listener callbacks run on that thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case DOWNLOAD_PREPARE:
                    mOnDataDownloadListener.onDownloadPrepare(fileSize);
                    break;
                case DOWNLOAD_WORK:
                    try {
                        // Integer percentage, e.g. 512 of 2048 bytes gives 51200 / 2048 = 25; a
                        // zero fileSize throws ArithmeticException, which is logged and skipped.
                        long res = downloadSize * 100 / fileSize;
                        mOnDataDownloadListener.onDownloadLoading(res);
                    } catch (Exception e) {
                        Log.e("yushan", "DOWNLOAD_WORK:" + e );
                    }
                    break;
                case DOWNLOAD_OK:
                    // Counters are reset before the listener is told, so the next download starts
                    // from zero.
                    downloadOk = true;
                    downloadSize = 0;
                    fileSize = 0;
                    if (downloadOk) {
                        mOnDataDownloadListener.onDownloadOver(filePath);
                    }
                    break;
                case DOWNLOAD_ERROR:
                    // Only the counters are reset here; the error text reaches the listener
                    // through the runnable posted in the catch block, not through this message.
                    downloadSize = 0;
                    fileSize = 0;
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

	private void sendMessage(int what){
		Message m = new Message();
		m.what = what;
		handler.sendMessage(m);
	}


    /**
     * 设置下载接口。
     */
    public void setOnDataDownloadListener(OnDataDownloadListener mOnDataDownloadListener) {
        this.mOnDataDownloadListener = mOnDataDownloadListener;
    }

    /**
     * 下载监听（准备下载，正在下载，或者下载失败）
     */
	public interface OnDataDownloadListener {
		void onDownloadPrepare(long size);
		void onDownloadLoading(long value);
		void onDownloadError(String errorMsg);
		void onDownloadOver(String filePath);
	}
}
