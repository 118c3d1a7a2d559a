/*
 * Shows a progress dialog while an APK is downloaded from a URL, then hands the file to the system
 * installer. show() starts a worker thread running downloadFile, which streams the response to
 * filePath and posts state codes through sendMessage to a Handler. The Handler updates the
 * progress bar and text, and on success closes this dialog and an optional UpdateDialog before
 * starting installation. fileSize, downloadSize and iscancel are shared between the worker thread
 * and the handler. On API 26+, installation first checks the unknown-sources permission. Once the
 * installer activity is launched, the app kills its own process.
 */
package com.lorrero.dascom.lib_base.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.permissionUtil.XxPermissionsUtil;
import com.lorrero.dascom.lib_base.utils.FileUtil;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadDialog extends Dialog {
    private static final String TAG = "download:DownloadDialog";
    /**
     * State codes: PREPARE after the response checks pass, WORK after each chunk written, OK when
     * the stream ends, ERROR on any failure.
     */
    private static final int DOWNLOAD_OK = 2;
    private static final int DOWNLOAD_PREPARE = 0;
    private static final int DOWNLOAD_WORK = 1;
    private static final int DOWNLOAD_ERROR = 3;

    /**
     * Set by cancel() and polled by the download loop once per chunk, so the worker stops at its
     * next read.
     */
    private boolean iscancel;
    private String url = null;
    private String filePath;
    private TextView tv;
    private Context mContext;

    /**
     * Taken from Content-Length. It serves as both the progress bar maximum and the divisor for
     * the percentage.
     */
    int fileSize = 0; // 文件大小
    int downloadSize = 0;// 已经下载的文件大小

    private UpdateDialog updateDialog;
    /**
     * Static, so it is shared by every instance. It is set true in onCreate and gates installation
     * after a successful download.
     */
    public static boolean downloadOk;

    public DownloadDialog(Context context, String url) {
        super(context, R.style.commonDialog_style);
        mContext = context;
        this.url = url;
        filePath =  FileUtil.getPath(context, url);
    }

    /**
     * On API 26+, when the app may not yet install packages, asks for the permission and installs
     * only if the callback reports allGranted. If the permission is denied, nothing further
     * happens. Older APIs install directly.
     */
    private void getRequestPackageInstalls() {
        //8.0安装未知应用兼容处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean canRequestPackageInstalls = mContext.getPackageManager().canRequestPackageInstalls();
            if (!canRequestPackageInstalls) {
                XxPermissionsUtil.getInstance().XxPermissionsCanRequestPackageInstalls(mContext, new XxPermissionsUtil.PermissionCallback() {
                    @Override
                    public void onSuccess(final boolean allGranted) {
                        LogUtils.d("allGranted:" + allGranted);
                        if (allGranted) {
                            initUpdate();
                        }
                    }
                });
            } else {
                initUpdate();
            }
        } else {
            initUpdate();
        }
    }

    /**
     * Opens the installer with an ACTION_VIEW intent carrying the APK MIME type. Any exception is
     * printed and swallowed, and then the process is not killed.
     */
    void initUpdate() {
        try {
            // 接下来就是跳转系统安装界面
            Intent intent = new Intent(Intent.ACTION_VIEW);
            //兼容7.0适配
            if (Build.VERSION.SDK_INT >= 24) {
                // 7.0以上
                Uri apkUri = FileProvider.getUriForFile(mContext, "com.lorrero.dascom.APKfileProvider", new File(filePath));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // 授予临时读取权限
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                // 7.0以下
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
            }
            mContext.startActivity(intent);
            // The process ends immediately after the installer is started, so any cleanup must run
            // before this line.
            Process.killProcess(Process.myPid());  //结束进程之前可以把你程序的注销或者退出代码放在这段代码之前
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void setUpdateDialog(UpdateDialog updateDialog) {
        this.updateDialog = updateDialog;
    }

    @Override
    public void cancel() {
        super.cancel();
        iscancel = true;
    }

    /**
     * Runs on the worker thread. A non-200 status, a length below 1 (including -1 when the server
     * sends no Content-Length), a null stream or any exception each post ERROR. If the old file
     * cannot be deleted, nothing is written and no further message is posted.
     */
    private void downloadFile() {
        HttpURLConnection conn = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            URL downurl = new URL(url);
            conn = (HttpURLConnection) downurl.openConnection();
            conn.setConnectTimeout(10000);
            int code = conn.getResponseCode();
            if (code != 200) {
                sendMessage(DOWNLOAD_ERROR);
                return;
            }
            is = conn.getInputStream();
            fileSize = conn.getContentLength();
            if (fileSize < 1 || is == null) {
                sendMessage(DOWNLOAD_ERROR);
                return;
            }
            sendMessage(DOWNLOAD_PREPARE);
            // Writing starts only when deleteFile reports success.
            boolean flag = FileUtil.deleteFile(filePath);
            if (flag) {
                fos = new FileOutputStream(filePath);
                byte[] buf = new byte[1024];// 1024字节
                int len = 0;
                while ((len = is.read(buf)) != -1) {
                    // Cancelling returns without posting a message. The finally block still closes
                    // the streams, and the partial file stays on disk.
                    if (iscancel) {
                        return;
                    }
                    fos.write(buf, 0, len);
                    fos.flush();
                    // One WORK message is posted per read of up to 1024 bytes.
                    downloadSize += len;
                    Log.v(TAG, "downloadSize:" + downloadSize);
                    sendMessage(DOWNLOAD_WORK);
                }
                is.close();
                fos.close();
                sendMessage(DOWNLOAD_OK);
            }
        } catch (Exception e) {
            sendMessage(DOWNLOAD_ERROR);
            e.printStackTrace();
        } finally {
            // These streams may already be closed by the success path; closing them again is
            // harmless.
            try { if (fos != null) fos.close(); } catch (Exception ignored) { }
            try { if (is != null) is.close(); } catch (Exception ignored) { }
            if (conn != null) conn.disconnect();
        }
    }


    public   String getFilePath() {
        return filePath;
    }

    private void init() {
        tv = (TextView) findViewById(R.id.progre_num);
        pb = (ProgressBar) findViewById(R.id.down_pb);
    }

    private ProgressBar pb;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the dialog. All UI
     * updates happen there, never on the worker.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case DOWNLOAD_PREPARE:
                    pb.setVisibility(View.VISIBLE);
                    Log.e(TAG, "文件大小:" + fileSize);
                    pb.setMax(fileSize);
                    break;

                case DOWNLOAD_WORK:
                    pb.setProgress(downloadSize);
                    // The multiplication is done in double so a large downloadSize cannot overflow
                    // int. Example: 512000 of 1024000 bytes gives 50%.
                    int progre = (int) (downloadSize * 100.0 / fileSize);
                    tv.setText(Math.abs(progre) + "%");
                    break;

                case DOWNLOAD_OK:
                    // The counters are reset so that a later download starts from zero.
                    downloadSize = 0;
                    fileSize = 0;

                    Activity ac = null;
                    try {
                        if (mContext != null) {
                            System.out.println("mContext=!!!!!!!!===null");
                            // If the context is not an Activity, the cast throws. The catch below
                            // swallows it, and installation is skipped.
                            ac = (Activity) mContext;
                        } else {
                            System.out.println("mContext====null");
                        }
                        // The dialogs are closed and installation starts only while the activity
                        // is not finishing.
                        if (ac != null && !ac.isFinishing()) {
                            System.out.println("ac===!!!!!!!!!!=null");
                            cancel();//关闭进度条
                            if(updateDialog != null){
                                updateDialog.dismiss();
                            }
                            //安装文件
                            if (downloadOk) {
                                // runOnUiThread runs the task at once when already on the UI
                                // thread, and otherwise posts it.
                                ac.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        getRequestPackageInstalls();
                                    }
                                });
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        System.out.println("出现异常-----窗口关闭-");
                    }

                    break;
                case DOWNLOAD_ERROR:
                    downloadSize = 0;
                    fileSize = 0;
                    ToastUtils.showToastCentre(mContext, R.string.download_error);
                    // cancel() also sets iscancel.
                    cancel();
                    break;
            }
            ;
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_download);
        downloadOk = true;
        // Must follow setContentView so the progress views can be found before the worker posts
        // PREPARE.
        init();    //UI初始化
    }

    private void sendMessage(int workState) {
        Message msg = new Message();
        msg.what = workState;
        handler.sendMessage(msg);
    }

    @Override
    public void show() {
        // super.show() triggers onCreate on the first call, so the views exist before the thread
        // starts. Each call to show starts another download thread.
        super.show();

        new Thread(new Runnable() {
            @Override
            public void run() {
                downloadFile(); // 下载文件
            }
        }).start();
    }
}
