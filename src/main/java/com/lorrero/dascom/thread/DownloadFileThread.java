/*
 * Background task that first makes sure the directory at filePath exists. If the login response
 * has a non-empty space cover URL, it reads that image with ImgUtil and saves it there as
 * "<userid>_big.jpg" through LoginActivity.saveImage. The optional listener gets Successed(true)
 * after a save or Failed(false) on IOException, and both are called on the background thread; an
 * empty URL triggers neither.
 */
package com.lorrero.dascom.thread;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.caltario.image.ImgUtil;
import com.lorrero.dascom.entity.resp.RespUserLogin;
import com.lorrero.dascom.module_login.activity.LoginActivity;

import java.io.File;
import java.io.IOException;

public class DownloadFileThread extends AsyncTask<Void, Void, Void> {
	private String filePath;
	private RespUserLogin respLogin;
	private CallBackListenr mListenr;

	public DownloadFileThread(){
		
	}
	
	public DownloadFileThread(String path,RespUserLogin login, CallBackListenr listener) {
		this.filePath = path;
		this.respLogin = login;
		this.mListenr = listener;
	}
	
	public interface CallBackListenr {
		public void Successed(boolean b);
		public void Failed(boolean b);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected Void doInBackground(Void... params) {
		File mPathFile = new File(filePath);
		if (!mPathFile.exists()) {
			System.out.println(mPathFile.mkdir());
			mPathFile.mkdirs();

		}
		// A null URL passes the first test but fails the second, so only a non-null, non-empty URL
		// is fetched.
		if (!"".equals(respLogin
				.getSpacecoverUrl())
				&& respLogin.getSpacecoverUrl() != null) {
			Bitmap photo = ImgUtil.readImgFile(
					respLogin.getSpacecoverUrl(), -1);
			try {
				LoginActivity.saveImage(photo, filePath, respLogin.getUserid() + "_big.jpg");
				if(mListenr != null){
					mListenr.Successed(true);
				}
			} catch (IOException e) {
				e.printStackTrace();
				if(mListenr != null){
					mListenr.Failed(false);
				}
			}
		}

		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
	}

}
