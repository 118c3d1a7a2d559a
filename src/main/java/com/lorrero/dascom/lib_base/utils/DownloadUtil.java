/*
 * Downloads a file over HTTP on a new background thread into a path under Config.FILE_PATH or
 * Config.EXTERNAL_FILE_PATH, and can unpack a zip archive into a folder. A download call sets the
 * static filePath. The worker then streams the response into it, updates fileSize and
 * downloadSize, and posts message codes to a Handler that turns them into OnDataDownloadListener
 * callbacks on its own thread. Callers share the instance from getInstance, so counters, path,
 * listener and cancel flag are common to all. The listener must be set first, because the prepare
 * and finish cases call it without a null check.
 */
package com.lorrero.dascom.lib_base.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.lorrero.dascom.standin.BackendRedirect;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class DownloadUtil {

    /**
     * Message codes passed from the worker thread to handler; only this class uses them.
     */
    private static final int DOWNLOAD_PREPARE = 1300;
    private static final int DOWNLOAD_WORK = 1301;
    private static final int DOWNLOAD_OK = 1302;
    private static final int DOWNLOAD_ERROR = 1303;

    private Context mContext;
    /**
     * The single shared instance, created on the first getInstance call.
     */
    private static DownloadUtil downloadUtil;
    private String url = null;
    /**
     * fileSize comes from Content-Length and downloadSize adds up the bytes written; the handler
     * resets both to 0 only when it processes an OK or ERROR message.
     */
    long fileSize = 0;
    long downloadSize = 0;

    private String fileName;
    private boolean downloadOk;
    /**
     * Checked before each chunk is written; when true, the worker returns without posting a final
     * OK or ERROR message.
     */
    private boolean iscancel;
    private OnDataDownloadListener mOnDataDownloadListener;

    /**
     * Static, so each download call that assigns it changes what getFilePath() and onDownloadOver
     * report for every caller.
     */
    private static String filePath = Config.FILE_PATH + "/DCIM/NewCompete/NewCompete_";

    public static DownloadUtil getInstance() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    public static String getFilePath(String url){
        String[] split = url.split("\\?")[0].split("/");  //传过来的路径，取文件名
        String name = split[split.length-1];
        return Config.FILE_PATH + "/DCIM/NewCompete/NewCompete_" + name;
    }

    /**
     * Derives the same path as getFilePath(String) and stores it in the static filePath before the
     * worker starts.
     */
    public void downloadFile(String url1){

        String[] split = url1.split("\\?")[0].split("/");  //传过来的路径，取文件名
        String name = split[split.length-1];
        filePath = Config.FILE_PATH + "/DCIM/NewCompete/NewCompete_" + name;
        downThread(url1);
    }

    /**
     * Replaces the shared static path with the caller's path as given, then starts the same
     * worker.
     */
    public void downloadFile(String filePath, String url) {
        DownloadUtil.filePath = filePath;
        downThread(url);
    }

    private void downThread(final String url){
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                InputStream input = null;
                FileOutputStream output = null;
                try {
                    // Only this worker passes the URL through BackendRedirect.rewrite before
                    // opening it; downloadHealthFarmFile opens its URL unchanged.
                    URL url1 = new URL(BackendRedirect.rewrite(url));
                    conn = (HttpURLConnection) url1
                            .openConnection();
                    conn.setConnectTimeout(10 * 1000);
                    // Asking for an uncompressed body keeps Content-Length equal to the bytes
                    // read, which the size check after the loop relies on; with a compressed
                    // response the reported length can be -1.
                    conn.setRequestProperty("Accept-Encoding", "identity");
                    // Any status other than 200, including other 2xx codes, ends the download with
                    // an error that carries no text.
                    if (conn.getResponseCode() != 200) {
                        sendMessage(DOWNLOAD_ERROR);
                        return;
                    }
                    input = conn.getInputStream();
                    //获取文件大小
                    fileSize = conn.getContentLength();
                    // getContentLength returns -1 when the server sends no length, so such
                    // responses and empty ones are treated as errors before any file is touched.
                    if (fileSize < 1 || input == null) {
                        sendMessage(DOWNLOAD_ERROR);
                        return;
                    }
                    sendMessage(DOWNLOAD_PREPARE);
                    //删除原先文件
                    if (FileUtil.deleteFile(filePath)) {
                        output = new FileOutputStream(filePath);
                        byte[] buffer = new byte[1024];
                        int len;

                        //从输入流中接收数据并写出到输出流中
                        while ((len = input.read(buffer)) != -1) {
                            if (iscancel) {
                                return;
                            }
                            output.write(buffer, 0, len);
                            output.flush();
                            downloadSize += len;
                            // The worker posts one progress message per read, and each read
                            // carries at most 1024 bytes, so a 10,240-byte file posts at least
                            // ten. The handler computes the percentage from the shared counters
                            // when it runs.
                            sendMessage(DOWNLOAD_WORK);
                        }

                        //发送下载结果消息
                        if (downloadSize < fileSize) {
                            sendMessage(DOWNLOAD_ERROR);
                        } else {
                            sendMessage(DOWNLOAD_OK);
                        }
                        //流的关闭
                        input.close();
                        output.close();
                    }
                } catch (Exception e) {
                    // The exception's toString becomes the error text passed to onDownloadError.
                    sendErrorMessage(e + "");
                    e.printStackTrace();
                } finally {
                    closeQuietly(input);
                    closeQuietly(output);
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();

    }

    /**
     * The URL is only checked for null: null gives an empty String, and anything else gives the
     * fixed zip path.
     */
    public static String getHealthFarmFilePath(String url){
        if (url==null){
            return "";
        }
        return Config.EXTERNAL_FILE_PATH + "HealthFarmZip.zip";
    }

    /**
     * new File never returns null, so the result depends only on whether the Healthfarm folder
     * exists.
     */
    public static boolean isHaveFarmFile(){
        String savePath = Config.EXTERNAL_FILE_PATH + "Healthfarm";
        File healthFarmFile = new File(savePath);
        if (healthFarmFile!=null&&healthFarmFile.exists()) {
            return true;
        }else{
            return false;
        }
    }

    /**
     * 删除文件
     */
    public static void deleteFarmFile(){
        String savePath = Config.FILE_PATH + "/DCIM/Healthfarm";
        File healthFarmFile = new File(savePath);
        if (healthFarmFile!=null&&healthFarmFile.exists()) {
            FileUtil.deleteDirectory(savePath);
        }
    }

    /**
     * Runs on the caller's thread up to the worker start: it points filePath at the zip and
     * removes any previously unpacked Healthfarm folder, so the old folder is gone even if the
     * download then fails. The worker follows the same steps as downThread, but without the URL
     * rewrite or the uncompressed-body request.
     */
    public void downloadHealthFarmFile(final String url) {
        filePath = Config.EXTERNAL_FILE_PATH + "HealthFarmZip.zip";
        String savePath = Config.EXTERNAL_FILE_PATH + "Healthfarm";

        FileUtil.makeFileDirectory(filePath);
        FileUtil.makeFileDirectory(savePath);

        File healthFarmFile = new File(savePath);
        if (healthFarmFile!=null&&healthFarmFile.exists()) {
            FileUtil.deleteDirectory(savePath);
        }
        new Thread(() -> {
            HttpURLConnection conn = null;
            InputStream input = null;
            FileOutputStream output = null;
            try {
                URL url1 = new URL(url);
                conn = (HttpURLConnection) url1.openConnection();
                conn.setConnectTimeout(10 * 1000);
                if (conn.getResponseCode() != 200) {
                    sendMessage(DOWNLOAD_ERROR);
                    return;
                }
                input = conn.getInputStream();
                //获取文件大小
                fileSize = conn.getContentLength();
                if (fileSize < 1 || input == null) {
                    // Unlike downThread, this error carries the size in its text, for example
                    // "fileSize = -1" when no length was sent.
                    sendErrorMessage("fileSize = " + fileSize);
                    return;
                }
                sendMessage(DOWNLOAD_PREPARE);
                //删除原先文件
                if (FileUtil.deleteFile(filePath)) {
                    output = new FileOutputStream(filePath);
                    byte[] buffer = new byte[1024];
                    int len;

                    //从输入流中接收数据并写出到输出流中
                    while ((len = input.read(buffer)) != -1) {
                        if (iscancel) {
                            return;
                        }
                        output.write(buffer, 0, len);
                        output.flush();
                        downloadSize += len;
                        sendMessage(DOWNLOAD_WORK);
                    }

                    //发送下载结果消息
                    if (downloadSize < fileSize) {
                        sendMessage(DOWNLOAD_ERROR);
                    } else {
                        sendMessage(DOWNLOAD_OK);
                    }
                    //流的关闭
                    input.close();
                    output.close();
                }
            } catch (Exception e) {
                sendErrorMessage(e + "");
                e.printStackTrace();
            } finally {
                closeQuietly(input);
                closeQuietly(output);
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }).start();
    }
    /**
     * Reads entries in archive order. A directory entry is created with mkdirs; a file entry is
     * created and then filled until ZipInputStream.read returns -1 at the end of that entry. Files
     * get no parent directories here, so createNewFile throws when no earlier directory entry made
     * the folder. Any failure propagates to the caller, the stream is closed in finally, and
     * entries already written stay in place.
     */
    public static void unzip(String zipPath, String descDir) throws Exception {
        ZipInputStream Zin = new ZipInputStream(new FileInputStream(zipPath));//输入源zip路径
        File Fout = null;
        int count = 0;
        ZipEntry entry;

        try {
        while ((entry = Zin.getNextEntry()) != null) {
            String zipEntryName = entry.getName();
            Log.d("yushan", "unzipping file: "+zipEntryName);
            if (entry.isDirectory()) {
                Log.d("yushan", zipEntryName+"is a folder");
                // Directory names end in "/", so "img/icons/" becomes "img/icons" before it is
                // joined with descDir.
                zipEntryName = zipEntryName.substring(0,zipEntryName.length()-1);
                //处理压缩文件包含的文件夹的情况
                Fout = new File(descDir + File.separator + zipEntryName);
                checkInsideDir(Fout, descDir);
                Fout.mkdirs();
                if(count==0) {
                    String path = Fout.toString();
                }
                count++;
                Log.d("yushan", "mkdir "+descDir+File.separator+zipEntryName);
                continue;
            }else{
                Log.d("yushan", zipEntryName+"is a normal file");
                Fout = new File(descDir + File.separator + zipEntryName);
                // Each target path is checked before it is created, so a name such as "../x" that
                // resolves outside descDir throws IOException and stops extraction.
                checkInsideDir(Fout, descDir);
                Fout.createNewFile();
            }
            FileOutputStream out = new FileOutputStream(Fout);
            try {
            byte[] str = new byte[1024];
            int length;
            while ((length = Zin.read(str))!=-1) {
                out.write(str, 0, length);
                out.flush();
            }
            } finally {
            out.close();
            }
        }
        } finally {
        Zin.close();
        }
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * Both helpers post to handler, so listener callbacks run on the Handler's thread rather than
     * on the worker's.
     */
    private void sendMessage(int msgType){
        Message message = new Message();
        message.what = msgType;
        handler.sendMessage(message);
    }

    private void sendErrorMessage(String detail) {
        Message message = new Message();
        message.what = DOWNLOAD_ERROR;
        message.obj = detail;
        handler.sendMessage(message);
    }

    /**
     * Null is skipped and an IOException from close is ignored, so the finally blocks can call it
     * on streams that are already closed or were never opened.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * getCanonicalPath resolves ".." and symbolic links first. Appending File.separator to the
     * prefix keeps "/data/out2/f" from passing for descDir "/data/out", while descDir itself is
     * allowed.
     */
    private static void checkInsideDir(File file, String descDir) throws IOException {
        String dir = new File(descDir).getCanonicalPath();
        String path = file.getCanonicalPath();
        if (!path.equals(dir) && !path.startsWith(dir + File.separator)) {
            throw new IOException("Zip entry outside target dir: " + path);
        }
    }

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds this
     * instance, so the first getInstance call has to come from a thread that has one, such as the
     * main thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case DOWNLOAD_PREPARE:
                    mOnDataDownloadListener.onDownloadPrepare(fileSize);
                    break;
                case DOWNLOAD_ERROR:
                    // The counters are cleared before the callback, and only this case checks the
                    // listener for null.
                    downloadSize = 0;
                    fileSize = 0;
                    if(mOnDataDownloadListener!=null) {
                        mOnDataDownloadListener.onDownloadError(msg.obj != null ? (String) msg.obj : "下载失败");
                    }
                    break;
                case DOWNLOAD_OK:
                    downloadOk = true;
                    // downloadOk is set just before the test, so onDownloadOver always runs, and
                    // it gets the static filePath as it is when this message is handled.
                    downloadSize=0;
                    fileSize=0;
                    if(downloadOk){
                        mOnDataDownloadListener.onDownloadOver(filePath);
                    }
                    break;
                case DOWNLOAD_WORK:
                    try {
                        // Example: downloadSize 2048 and fileSize 8192 give 204800 / 8192 = 25. A
                        // fileSize already reset to 0 by an earlier OK or ERROR makes the division
                        // throw, and that is caught and logged.
                        long per = ((downloadSize * 100) / fileSize);
                        mOnDataDownloadListener.onDownloadLoading(per);
                    }catch (Exception e){
                        Log.e("yushan","DOWNLOAD_WORK:"+e);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    public void setOnDataDownloadListener(OnDataDownloadListener onDataDownloadListener) {
        this.mOnDataDownloadListener = onDataDownloadListener;
    }

    /**
     * Callbacks receive the total size in bytes, a whole-number percentage, an error text (a fixed
     * fallback when none was attached), and the saved file path.
     */
    public interface OnDataDownloadListener {
        void onDownloadPrepare(long count);
        void onDownloadLoading(long count);
        void onDownloadError(String msg);
        void onDownloadOver(String path);
    }
}
