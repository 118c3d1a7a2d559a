/*
 * Shows a download dialog that fetches the file at the given URL on a background thread and writes
 * it to a local path obtained from FileUtil. The worker thread posts progress and result codes to
 * a Handler, which updates the progress bar and percentage text on the thread that created the
 * dialog. On success the handler closes this dialog, shows any attached UpdateDialog, and, when
 * downloadOk is set, opens the file as a package archive and ends the process. On failure it shows
 * a toast and cancels. cancel() sets a flag that the download loop checks between chunks.
 */
package com.lorrero.dascom.module_mine.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.utils.FileUtil;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.module_mine.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadDialog extends Dialog {
	
	private String url = null;
	
	private ProgressBar pb;
	private TextView tv;
	
	/**
	 * Written by the download thread and read by the handler; both counters return to 0 after an
	 * OK or an error message.
	 */
	int  fileSize = 0;
	int downloadSize = 0;
	
	/**
	 * Codes carried in Message.what from sendMessage to the handler.
	 */
	private final static int DOWNLOAD_PREPARE = 0; 
	private final static int DOWNLOAD_WORK = 1; 
	private final static int DOWNLOAD_OK = 2; 
	private final static int DOWNLOAD_ERROR = 3; 
	
	private String filePath;
	
	/**
	 * Set by cancel(); the read loop returns at its next chunk once this is true.
	 */
	private boolean iscancel;
	private static final String TAG="download:DownloadDialog";
	
	private Context mContext;
	
	/**
	 * Static, so one value is shared by every instance; onCreate sets it, and the OK branch checks
	 * it before initUpdate.
	 */
	public static boolean downloadOk = false;
	
	private Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case DOWNLOAD_PREPARE:
				pb.setVisibility(View.VISIBLE);
				Log.e(TAG, "文件大小:" + fileSize);
				pb.setMax(fileSize);
				break;
			case DOWNLOAD_WORK:
				pb.setProgress(downloadSize);
				// Computed in double and then truncated, e.g. 512 of 2048 bytes gives 25.
				int res = (int)(downloadSize *100.0 / fileSize);
				tv.setText(Math.abs(res)+"%");
				break;
			case DOWNLOAD_OK:
				downloadSize = 0;
				fileSize = 0;
				try {
					Activity ac = null;
					if(mContext != null) {
						System.out.println("mContext=!!!!!!!!===null");
						ac = (Activity) mContext;
					} else {
						System.out.println("mContext====null");
					}
					// A null context ends the OK handling here; a context that is not an Activity
					// makes the cast above throw, and the catch below absorbs it.
					if(ac == null || ac.isFinishing()) {
						break;
					} else {
						System.out.println("ac===!!!!!!!!!!=null");
					}
					// This dialog is closed before the update dialog is shown.
					cancel();
					if(updateDialog != null){
						updateDialog.show();	
				
					}
					
					if(downloadOk) initUpdate();
				}catch (Exception e) {
					System.out.println("出现异常-----窗口关闭-");
				}
				break;
			case DOWNLOAD_ERROR:
				downloadSize = 0;
				fileSize = 0;
				ToastUtils.showToastCentre(mContext,R.string.download_error);
				cancel();
				break;
			}
			super.handleMessage(msg);
		}
		
	};

	public DownloadDialog(Context context,String url) {
		super(context, R.style.update_dialog_style);
		mContext = context;
		this.url = url;
		filePath = FileUtil.getPath(mContext,url);
	}

	
	void initUpdate(){
		try{
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// The local file is passed as a file URI with the Android package-archive MIME type.
			intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			((Activity)mContext).startActivity(intent);
			// The process is ended right after the viewer activity is started.
			Process.killProcess(Process.myPid()); // 结束进程之前可以把你程序的注销或者退出代码放在这段代码之前
		}catch (Exception e){
			e.printStackTrace();
		}
		
	}
	private UpdateDialog updateDialog;
	public void setUpdateDialog(UpdateDialog updateDialog){
		this.updateDialog = updateDialog;
	}
	/**
	 * Besides closing the dialog, this sets the flag that stops a running download.
	 */
	public void cancel(){
		super.cancel();
		iscancel=true;
	}
	/*
	 * 下载文件
	 */
	
	private void downloadFile(){
		InputStream is = null;
		FileOutputStream fos = null;
		HttpURLConnection conn = null;
		try {
			URL u = new URL(url);
			conn = (HttpURLConnection) u.openConnection();
			conn.setConnectTimeout(10000);
			// Only HTTP 200 continues; any other code reports an error.
			if (conn.getResponseCode() == 200) {
				is = conn.getInputStream();
				fileSize = conn.getContentLength();
				// A positive Content-Length is required; -1 (unknown length) or 0 reports an
				// error.
				if (fileSize >= 1 && is != null) {
					sendMessage(DOWNLOAD_PREPARE);
					// Any existing file is deleted first, and writing starts only when deleteFile
					// returns true.
					if(FileUtil.deleteFile(filePath)){
						fos = new FileOutputStream(filePath);
						byte[] buff = new byte[1024];
						int len = 0;
						while ((len = is.read(buff)) != -1) {
							if(iscancel)return;
							fos.write(buff, 0, len);
							// Each chunk of up to 1024 bytes is flushed and counted, then one WORK
							// message is posted.
							fos.flush();
							downloadSize += len;
							Log.v(TAG, "downloadSize");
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
		} catch (Exception e ) {
			sendMessage(DOWNLOAD_ERROR);
			e.printStackTrace();
		} finally {
			// Runs on every exit, including cancel returns; close errors are ignored.
			try { if (fos != null) fos.close(); } catch (Exception ignored) { }
			try { if (is != null) is.close(); } catch (Exception ignored) { }
			if (conn != null) conn.disconnect();
		}
	}
	/** 下载文件路径 */
	public String getFilePath() {
		return filePath;
	}
	
	private void init() {
		tv = (TextView) findViewById(R.id.progre_num);
		pb = (ProgressBar) findViewById(R.id.down_pb);
	}
	
	/**
	 * The first show() runs onCreate, so pb and tv are bound before the download thread is
	 * started.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.layout_download);
		downloadOk = true;
		init();
	}
	
	/**
	 * Posting through the Handler keeps view updates off the download thread.
	 */
	private void sendMessage(int i) {
		Message m = new Message();
		m.what = i;
		handler.sendMessage(m);
	}
	
	/**
	 * Each call starts a new download thread.
	 */
	public void show() {
		super.show();
		new Thread(new Runnable() {
			public void run() {
				downloadFile();
			}
		}).start();
	}
}
