/*
 * Uploads four text fields and any number of files as one multipart POST on a background thread,
 * then reports the outcome to a callBackListener on the main thread. onPreExecute shows a loading
 * HUD, and doInBackground builds a CustomMultipartEntity and posts it to a base URL from resources
 * plus a fixed path. onPostExecute then turns the response body into a Succeed or Failure call.
 * The only state passed between the threads is the returned string and errorMessage, which is set
 * when the request throws.
 */
package com.lorrero.dascom.home.upload;

import com.lorrero.dascom.standin.BackendRedirect;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.lorrero.dascom.R;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.module_compete.temp4region.upload.CustomMultipartEntity;

import java.io.File;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

/**
 * 多部分Post异步提交：使用自定义的多部分实体上传基本字段(StringBody)和多个文件(FileBody)。
 */
public class HttpMultipartPost extends AsyncTask<String, Integer, String> {

	/**
	 * Used for the HUD and to read the base URL string resource.
	 */
	private Context context;
    public callBackListener mListener;
     private long totalSize;
	/**
	 * Appended to R.string.lorrero_contribute_show to form the POST target.
	 */
	private String URL="Index/Index/AppImgVoteFile/";
    private List<String> filePathList;
    private static final String TAG=HttpMultipartPost.class.getSimpleName();
    /**
     * Expected to hold values under vid, userid, title and description; each is cast to String,
     * and a non-String value throws inside the try, which ends in Failure.
     */
    Map<String, Object> map;
    private String errorMessage;

     public HttpMultipartPost(Context context, List<String>filePathList, Map<String, Object> map2,callBackListener callBackListener) {
         this.context = context;
         this.filePathList = filePathList;
         this.map=map2;
         this.mListener=callBackListener;
     }
     public callBackListener getmListener() {
		return mListener;
	}
	public void setmListener(callBackListener mListener) {
		this.mListener = mListener;
	}
	@Override
     protected void onPreExecute() {
    	 SimpleHUD.showLoadingMessage(context, "上传中...", true);
     }

     @Override
     protected void onProgressUpdate(Integer... progress) {
     }
     
     @Override
     protected String doInBackground(String... params) {
         String responseString = null;
         //创建httpclient
         HttpClient httpClient = BackendRedirect.route(new DefaultHttpClient());
         HttpContext httpContext = new BasicHttpContext();
         HttpPost httpPost = new HttpPost(context.getResources().getString(R.string.lorrero_contribute_show)+URL);
         try {
        	 //构造自定义的多部分实体，用法和MultipartEntity没有区别
             CustomMultipartEntity multipartContent = new CustomMultipartEntity(new CustomMultipartEntity.ProgressListener() {
                 public void transferred(long num) {
                     publishProgress((int) ((num / (float) totalSize) * 100));
                 }
             });
             //追加基本数据到自定义multipartContent
             multipartContent.addPart("vid", new StringBody((String) map.get("vid"), Charset.forName("UTF-8")));
             multipartContent.addPart("userid", new StringBody((String) map.get("userid"), Charset.forName("UTF-8")));
             multipartContent.addPart("title", new StringBody((String) map.get("title"), Charset.forName("UTF-8")));             
             multipartContent.addPart("description", new StringBody((String) map.get("description"), Charset.forName("UTF-8")));
             //循环追加多文件数据块到mulitipartContent
             for (int i = 0; i < filePathList.size(); i++) {
					// File parts are named files0, files1 and so on in list order; an empty list
					// sends only the text fields.
					multipartContent.addPart("files"+i, new FileBody(new File(filePathList.get(i))));
			   }
             Log.i(TAG,"totalSize: " + totalSize);
             httpPost.setEntity(multipartContent);
             HttpResponse response = httpClient.execute(httpPost, httpContext);
             
             // Only status 200 reads the body; any other status leaves responseString null, which
             // onPostExecute reports as a failure.
             if(response.getStatusLine().getStatusCode()==200){
            	 responseString = EntityUtils.toString(response.getEntity());       	 
             }
             else {
                 Log.e(TAG,"Error Response: "+ response.getStatusLine().toString());
             }
        	 Log.i(TAG,"result: " + responseString);
     	} catch (Exception e) {
         	 // The message is kept here and onPostExecute reports a single Failure on the main thread.
         	 Log.v("wangly", String.valueOf(e.getMessage()));
              //如果上传失败，回调失败接口中的失败方法
         	 errorMessage = e.getMessage();
         }
         // Null on a non-200 status or on an exception.
         return responseString;
     }

     @Override
     protected void onPostExecute(String result) {
    	 Log.i(TAG,"result: " + result);
         //0000 表示上传成功
    	 if(!"".equals(result)&&result!=null){
    		 // The whole body is compared exactly: "0000" calls Succeed("0000"), while "1001"
    		 // calls Failure("1001").
    		 if("0000".equals(result)){
    			 // With no listener set, the result is dropped without notice.
    			 if(mListener!=null){
    				 mListener.Succeed(result);
    			 }
    		 }else{
    			 if(mListener!=null){
    				 mListener.Failure(result);//非“0000”的情况下返回失败
    			 }
    		 }
    	 }else{if(mListener!=null){mListener.Failure(errorMessage != null ? errorMessage : "Server return Error！");}
    	 }
     }

     @Override
     protected void onCancelled() {
    	 Log.i(TAG,"onCancelled..." );
     }

 
     /**
      * Called on the main thread from onPostExecute, with at most one of the two called per task.
      */
     public interface callBackListener{
    	 public void Succeed(String result);
    	 public void Failure(String errorString);
     }
 }
