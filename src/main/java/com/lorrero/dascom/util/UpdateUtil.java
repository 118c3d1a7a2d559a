/*
 * Checks a server for a newer app version and offers to download it. The constructor starts a
 * worker thread that posts a form request and parses the reply into static and instance fields.
 * That thread sends a message with updatecode 1 to the given Handler when the server's version
 * code is higher than the installed one. A one-second Timer interrupts the thread from its third
 * tick on. doNewVersionUpdate reads the static activity, update log and download URL, so it relies
 * on an earlier check having filled them.
 */
package com.lorrero.dascom.util;

import com.lorrero.dascom.standin.BackendRedirect;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import com.caltario.json.JsonUtil;
import com.lorrero.dascom.R;
import com.lorrero.dascom.db.Logindb;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.req.ReqNewestVersion;
import com.lorrero.dascom.entity.resp.RespNewestVersion;
import com.lorrero.dascom.view.customview.DownloadDialog;
import com.lorrero.dascom.view.customview.UpdateDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class UpdateUtil implements Runnable {
	private Timer timer;
	/**
	 * Counted in timer ticks of one second.
	 */
	private final int waitTime;// 最大等待时间
	private int passedTime;// 已经过的时间
	public static  String newVerName = "";
	public int newVerCode = 0;
	int verCode = 0;
	static String verName = null;
	private static final String lineBreak = "；";
	private static final String lineBreak1 = "~";
	public  static String upgradeurl = "";
	public static String updatelog = "";
	public static Logindb db;
	private static boolean checkupdate;
	public static Activity activity;
	private static DownloadDialog downloadDialog;
	private static Handler handler;
	private Thread thread;
	/**
	 * All shared fields are assigned before the timer and the thread start, so run finds the
	 * activity, handler and db already set.
	 */
	public UpdateUtil(Activity activity, boolean checkupdate, Handler handler) {
		this.activity = activity;
		this.checkupdate = checkupdate;
		this.activity = activity;
		db = new Logindb(activity);
		this.verName = Config.getVerName(activity);
		this.handler = handler;
		this.waitTime = 2;
		this.passedTime = 0;
		TimerTask tt = new TimerTask() {
			public void run() {
				timeListener();
			}
		};
		timer = new Timer();
		// The first tick comes after 5 ms and then one per second; timeListener interrupts the
		// worker from the third tick on.
		timer.schedule(tt, 5, 1 * 1000);

		thread = new Thread(this);
		thread.start();
	}

	private void timeListener() {
		passedTime++;
		// Holding passedTime at waitTime makes every later tick interrupt again, until run cancels
		// the timer.
		if (passedTime > waitTime) {
			passedTime = waitTime;
			thread.interrupt();
		}
	}

	// 在子线程中检查新版本
	public void run() {

		try {
			getServerVerCode();
			int verCode = Config.getVerCode(activity);
			Bundle bundle = new Bundle(); 
			Message msg = handler.obtainMessage();
			// The message is sent only for a newer version; an equal or older version, or a failed
			// check that leaves newVerCode at 0, sends nothing.
			if (newVerCode > verCode) {
				bundle.putInt("updatecode", 1);
				msg.setData(bundle);
				handler.sendMessage(msg);
			}
			timer.cancel();
		} catch (InterruptedException e) {
			e.printStackTrace();
		} finally {
			// The finally block stops the timer however run ends.
			timer.cancel();
		}
	}

	/**
	 * Posts ReqMessageHead and ReqMessageBody as UTF-8 form fields to the settingurl resource. A
	 * network error or a non-200 status leaves resp null, so newVerCode is set to 0.
	 */
	public void getServerVerCode()throws InterruptedException {
		String url = activity.getResources().getString(R.string.settingurl);
		String action = "CheckVersionInfo";
		String reqMessageHead = ReqMessageHead.useReqMessageHead(action);
		String reqMessageBody = null;
		ReqNewestVersion rnv = new ReqNewestVersion("newwanbuand", 1,
				LoginUser.getInstance(activity).getUserid());

		try {
			reqMessageBody = JsonUtil.serialize(rnv);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("ReqMessageHead",
				reqMessageHead));
		nameValuePairs.add(new BasicNameValuePair("ReqMessageBody",
				reqMessageBody));
		String resp = null;
		HttpClient client = null;

		try {
			HttpPost requese = new HttpPost(url);
			HttpEntity entity = new UrlEncodedFormEntity(nameValuePairs,
					HTTP.UTF_8);
			requese.setEntity(entity);

			client = BackendRedirect.route(new DefaultHttpClient());
			// 15-second connect and read timeouts.
			client.getParams().setParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 15000);
			client.getParams().setParameter(HttpConnectionParams.SO_TIMEOUT, 15000);
			HttpResponse response = client.execute(requese);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				HttpEntity httpEntity = response.getEntity();
				resp = EntityUtils.toString(httpEntity, HTTP.UTF_8);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (client != null) {
				client.getConnectionManager().shutdown();
			}
		}

		// The reply is two JSON objects joined by },{. The replace doubles those braces so that
		// splitting on },{ gives back two whole objects: {"a":1},{"b":2} becomes {"a":1} and
		// {"b":2}. Only res[0] (the head) and res[1] (the body) are read.
		if (resp != null && resp.indexOf("},{") >= 0) {
			resp = resp.replace("},{", "}},{{");
			String[] res = resp.split("\\},\\{");
			RespMessageHead head = JsonUtil.deserialize(res[0],
					RespMessageHead.class, null);
			if (head == null) {
				newVerCode = 0;
			} else if ("0000".equals(head.getRcode())) {
				RespNewestVersion rsnv = JsonUtil.deserialize(res[1],
						RespNewestVersion.class, null);
				if (rsnv != null) {
					newVerCode = rsnv.getVersioncode();
					newVerName = rsnv.getVersionname();
					upgradeurl = rsnv.getAppurl();
					updatelog = rsnv.getUpdatelog();
				}

			}
		} else {
			newVerCode = 0;
		}

	}

	/**
	 * Relies on the static activity, upgradeurl and updatelog, so a constructor call and a
	 * finished getServerVerCode must come first.
	 */
	public static void doNewVersionUpdate() { // 更新功能

		final UpdateDialog updateDialog = new UpdateDialog(activity);
		// Turns the literal backslash-n sequences in the log into real line breaks.
		updatelog=updatelog.replace("\\n", "\n");
		updateDialog.setText(updatelog);
		updateDialog
				.setOnOtemListener(new UpdateDialog.UpdialogListener() {

					@Override
					public void setOnclickUpdate() {
						// The update dialog is hidden, not dismissed, so the download dialog's
						// back handler can show it again.
						updateDialog.hide();
						downloadDialog = new DownloadDialog(activity,upgradeurl);
						downloadDialog.show();
						downloadDialog.setUpdateDialog(updateDialog);
						downloadDialog.setOnKeyListener(
								new DialogInterface.OnKeyListener() {
							
							@Override
							public boolean onKey(DialogInterface dialog, int keyCode,
									KeyEvent keyEvent) {
								if (keyCode == KeyEvent.KEYCODE_BACK
										&& keyEvent.getRepeatCount() == 0) {
									if (updateDialog != null) {
										updateDialog.show();
									}
								}
								// Returning false leaves the back press to the download dialog's
								// default handling once the update dialog is showing again.
								return false;
							}
						});
					}

					@Override
					public void setOnclickNoUpdate() {
						updateDialog.dismiss();

					}

				});
		updateDialog.show();
		updateDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent keyEvent) {
				// 禁止back键
				if (keyCode == KeyEvent.KEYCODE_BACK
						&& keyEvent.getRepeatCount() == 0) {
					// Consumes the first event of a back press (repeat count 0), so the dialog
					// closes only through its buttons.
					return true;
				} else {
					return false;
				}
			}
		});

	}
}
