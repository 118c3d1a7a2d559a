/*
 * Downloads a file from a URL to a local path chosen by FileUtil and shows the progress in a
 * dialog, then opens the saved file in the package installer. Calling show starts a background
 * thread that runs downloadFile. That method streams the response to disk and posts state codes
 * through sendMessage to a Handler. The Handler updates the progress bar and percentage, reports
 * errors with a toast, or on success closes the dialog, shows the optional UpdateDialog and starts
 * the install. The worker thread writes fileSize and downloadSize and the handler reads them;
 * cancel sets a flag the worker checks between chunks.
 */
package com.lorrero.dascom.view.customview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.util.FileUtil;
import com.lorrero.dascom.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadDialog extends Dialog {
	private static final String TAG = "download:DownloadDialog";
	/**
	 * Message codes posted from the download thread to the handler, in the order prepare, work
	 * (once per chunk), then ok or error.
	 */
	private static final int DOWNLOAD_PREPARE = 0;
	private static final int DOWNLOAD_WORK = 1;
	private static final int DOWNLOAD_OK = 2;
	private static final int DOWNLOAD_ERROR = 3;
	private Context mContext;
	private String url = null;
	int fileSize = 0;
	int downloadSize = 0;
	private TextView tv;
	private ProgressBar pb;
	private String filePath;
	/**
	 * Static and set to true in onCreate; the success branch of the handler only starts the
	 * installer while it is true.
	 */
	public static boolean downloadOk ;
	private UpdateDialog updateDialog;
	private boolean iscancel;

	public DownloadDialog(Context context, String url) {
		super(context,R.style.dialog_style);
		mContext = context;
		this.url = url;
		// The target path is worked out once here from the context and URL, so getFilePath can
		// return it before any download has run.
		filePath = FileUtil.getPath(mContext, url);
		
	}
	
	/**
	 * 文件下载完成后调用 安装apk
	 */
	void initUpdate() {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// The file URI is paired with the APK MIME type so the system opens the saved file in
			// the package installer.
			intent.setDataAndType(Uri.fromFile(new File(filePath)),
					"application/vnd.android.package-archive");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			((Activity)mContext).startActivity(intent);
			// The current process is killed right after the installer is started.
			android.os.Process.killProcess(android.os.Process.myPid());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 
	 * Description: 设置下载完成后弹出的更新对话框
	 */
	public void setUpdateDialog(UpdateDialog updateDialog) {
		this.updateDialog = updateDialog;
	}
	
	/**
	 * Description: 取消对话框，同时取消下载
	 */
	@Override
	public void cancel() {
		super.cancel();
		// The download loop reads this flag before writing each chunk; once it is set the loop
		// returns without posting OK or ERROR, and the finally block still closes the streams.
		iscancel = true;
	}
	
	/**
	 * Description: 下载文件
	 */
	private void downloadFile() {
		HttpURLConnection conn = null;
		InputStream is = null;
		FileOutputStream fos = null;
		try {
			URL u = new URL(url);
			conn = (HttpURLConnection) u.openConnection();
			conn.setConnectTimeout(10 * 1000);
			if (conn.getResponseCode() == 200) {
				is = conn.getInputStream();
				fileSize = conn.getContentLength();
				// A missing or unknown length, for which getContentLength returns -1, is treated
				// as an error, because the handler divides by fileSize to get the percentage.
				if (fileSize >= 1 && is != null) {
					sendMessage(DOWNLOAD_PREPARE);
					// Any old file at the path is removed first; if deleteFile returns false
					// nothing is written and no further message is posted.
					if (FileUtil.deleteFile(filePath)) {
						fos = new FileOutputStream(filePath);
						byte[] bytes = new byte[1024];
						int len = 0;
						while ((len = is.read(bytes)) != -1) {
							if (iscancel) {//取消了下载,停止执行
								return;
							}
							fos.write(bytes, 0, len);
							fos.flush();
							// Running total read by the handler; for example, after 300 chunks of
							// 1024 bytes of a 1,024,000-byte file it is 307,200 and the handler
							// shows 30%.
							downloadSize += len;
							Log.v(TAG, "downloadSize");
							sendMessage(DOWNLOAD_WORK);
						}
						// Posted only after read returns -1, that is, once the whole body has been
						// read without a cancel.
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
			e.printStackTrace();
		} finally {
			// Runs on every exit, including cancel returns and exceptions, so the streams and the
			// connection are released.
			try { if (fos != null) fos.close(); } catch (Exception ignored) { }
			try { if (is != null) is.close(); } catch (Exception ignored) { }
			if (conn != null) conn.disconnect();
		}
	}

	public String getFilePath() {
		return filePath;
	}

	private void init() {
		tv = (TextView) findViewById(R.id.progre_num);
		pb = (ProgressBar) findViewById(R.id.down_pb);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.layout_download);
		downloadOk=true;
		init();
	}
	
	private void sendMessage(int what) {
		Message m = new Message();
		m.what = what;
		handler.sendMessage(m);
	}

	/**
	 * Created without a Looper argument, so it handles messages on the looper of the thread that
	 * constructs the dialog; pb and tv are touched only here, never on the download thread.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case DOWNLOAD_PREPARE:
				pb.setVisibility(View.VISIBLE);
				Log.e(TAG, "文件大小:" + fileSize);
				pb.setMax(fileSize);
				break;
			case DOWNLOAD_WORK:
				pb.setProgress(downloadSize);
				// The product is computed in double before truncating, so large byte counts do not
				// overflow int.
				int res = (int) (downloadSize * (100.0) / fileSize);
				tv.setText(Math.abs(res)+ "%");
				break;
			case DOWNLOAD_OK:
				// Both counters are reset here so that a later show starts counting from zero.
				downloadSize = 0;
				fileSize = 0;
				try {
				Activity ac=null;
				if(mContext!=null){
					System.out.println("mContext=!!!!!!!!===null");
					ac=(Activity) mContext;
				}else{
					System.out.println("mContext====null");
				}
				// The dialog is closed and the installer started only while the hosting activity
				// is not finishing; a context that is not an Activity makes the cast throw, which
				// the catch absorbs.
				if(ac!=null&&!ac.isFinishing()){
					System.out.println("ac===!!!!!!!!!!=null");
					DownloadDialog.this.cancel();
					if(updateDialog!=null){
						updateDialog.show();
					}
					if(downloadOk){
						initUpdate();
					}
				}
				} catch (Exception e) {
					System.out.println("出现异常-----窗口关闭-");
				}
				break;
			case DOWNLOAD_ERROR:
				downloadSize = 0;
				fileSize = 0;
				ToastUtil.showToastCentre(mContext, R.string.download_error);
				DownloadDialog.this.cancel();
				break;
			}
			super.handleMessage(msg);
		}
	};
	@Override
	public void show() {
		// Each call to show starts a new download thread.
		super.show();
		//开启线程下载文件
		new Thread(new Runnable() {
			@Override
			public void run() {
				downloadFile();
			}
		}).start();
	}

}
