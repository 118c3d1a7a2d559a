/*
 * Uploads a set of form fields and files as one multipart POST on a background thread and reports
 * the outcome to a callBackListener. onPreExecute shows an upload HUD. doInBackground sends six
 * string fields from map plus each file, and keeps the body only for status 200. A thrown
 * exception is reported at once through the handler, while onPostExecute maps the returned body:
 * "0000" calls Succeed, any other text calls Failure with that text, and null or empty calls
 * Failure unless the exception path already did.
 */
package com.lorrero.dascom.module_compete.temp4region.upload;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.lib_http.temp4http.utils.HttpUtil;

import java.io.File;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

/**
 * 上传文件工具类
 */
public class HttpMultipartPost extends AsyncTask<String, Integer, String> {
	private Context context;
	private List<String> filePathList;
	/**
	 * Path relative to UrlContanier.lorrero_contribute_show.
	 */
	private final String URL = "Index/Index/AppImgVoteFile/";
	private long totalSize;
	private static final String TAG = HttpMultipartPost.class.getSimpleName();
	/**
	 * Written on the background thread and read in onPostExecute on the UI thread, hence volatile;
	 * it keeps one exception from producing two Failure calls.
	 */
	private volatile boolean failureSent;
	Map<String, Object> map;


	public callBackListener mListener;

	public void setmListener(callBackListener mListener) {
		this.mListener = mListener;
	}

	@SuppressLint("HandlerLeak")
	private final Handler handler = new Handler(Looper.myLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				String errorMes = (String) msg.obj;
				if (mListener != null) {

					mListener.Failure(errorMes);

				}
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * map needs String values under vid, userid, title, description, timestamp and isblog; a
	 * non-String value throws ClassCastException inside the try and takes the failure path.
	 */
	public HttpMultipartPost(Context context, List<String> filePathList, Map<String, Object> map, callBackListener listener) {
		this.context = context;
		this.filePathList = filePathList;
		this.map = map;
		this.mListener = listener;
	}

	@Override
	protected void onPreExecute() {
		SimpleHUD.showUploadMessage(context, "上传中", false);
	}

	@Override
	protected String doInBackground(String... params) {
		HttpClient httpClient = HttpUtil.getNewHttpClient();
		HttpContext httpContext = new BasicHttpContext();
		HttpPost httpPost = new HttpPost(UrlContanier.lorrero_contribute_show + URL);
		httpPost.addHeader("clientVersion", Config.CLIENTVERSION);
		httpPost.addHeader("clientName", "iLorreroAndroid_");
		httpPost.addHeader("accessToken", Config.ACCESSTOKEN);
		httpPost.addHeader("version", "1.0");
		String result = null;
		try {
			CustomMultipartEntity multipartContent = new CustomMultipartEntity(new CustomMultipartEntity.ProgressListener() {
				@Override
				public void transferred(long num) {
					// Progress is num as a percentage of totalSize; for example, 512 of 1024 gives
					// 50. onProgressUpdate ignores the value.
					publishProgress((int) ((num / (float) totalSize) * 100));
				}
			});

			StringBody responseBody1 = new StringBody((String) map.get("vid"), Charset.forName("UTF-8"));
			multipartContent.addPart("vid", responseBody1);
			StringBody responseBody2 = new StringBody((String) map.get("userid"), Charset.forName("UTF-8"));
			multipartContent.addPart("userid", responseBody2);
			StringBody responseBody3 = new StringBody((String) map.get("title"), Charset.forName("UTF-8"));
			multipartContent.addPart("title", responseBody3);
			StringBody responseBody4 = new StringBody((String) map.get("description"), Charset.forName("UTF-8"));
			multipartContent.addPart("description", responseBody4);
			StringBody responseBody5 = new StringBody((String) map.get("timestamp"), Charset.forName("UTF-8"));
			multipartContent.addPart("timestamp", responseBody5);
			StringBody responseBody6 = new StringBody((String) map.get("isblog"), Charset.forName("UTF-8"));
			multipartContent.addPart("isblog", responseBody6);


			// Parts are named files0, files1 and so on, in list order; an empty list sends only
			// the text fields.
			for (int i = 0; i < filePathList.size(); i++) {
				multipartContent.addPart("files" + i, new FileBody(new File(filePathList.get(i))));
			}
			Log.i(TAG, "totalSize: " + totalSize);
			httpPost.setEntity(multipartContent);
			HttpResponse response = httpClient.execute(httpPost, httpContext);
			int statusCode = response.getStatusLine().getStatusCode();
			if (statusCode == 200) {
				result = EntityUtils.toString(response.getEntity());
			} else {
				result = null;
				Log.e(TAG, "Error Response: " + response.getStatusLine().toString());
			}
			Log.i(TAG, "result: " + result);

		} catch (Exception e) {
			Log.v("wangly", String.valueOf(e.getMessage()));
			failureSent = true;
			// A message with what 1 carries the exception text, which may be null.
			Message mes = Message.obtain();
			mes.obj = e.getMessage();
			mes.what = 1;
			handler.sendMessage(mes);
		}
		return result;
	}

	@Override
	protected void onProgressUpdate(Integer... progress) {
	}

	@Override
	protected void onPostExecute(String result) {
		Log.i(TAG, "result11: " + result);
		if ("".equals(result) || result == null) {
			if (mListener != null && !failureSent) {
				mListener.Failure("Server return Error！");
			}
		} else {
			if ("0000".equals(result)) {
				if(mListener != null){
					mListener.Succeed(result);
				}
			} else {
				if (mListener != null) {
					mListener.Failure(result);
				}
			}

		}
	}

	public interface callBackListener {
		void Succeed(String cool);

		void Failure(String msg);

	}

	@Override
	protected void onCancelled() {
		Log.i(TAG, "onCancelled...");
	}
}
