/*
 * Wraps each backend call the app makes as one static, blocking method that returns a raw JSON
 * string, a sliced array, a status string or a boolean. Most methods post two form fields,
 * ReqMessageHead and ReqMessageBody, to a URL read from string resources, then map the reply onto
 * RespMessageHead and test its rcode against "0000". Device-data methods post a "commond" field
 * instead of a head, and a third group posts a Hashtable through PHPPostURl.sendPost to paths
 * under the lorrero_php base. Outcomes also go to shared static fields: HttpApi.CASE,
 * HttpRunnable.CASE, MainService.CASE/ERROR_MSG and DayDataService.CASE/ERROR_MSG, so callers must
 * read them right after the call.
 */
package com.lorrero.dascom.wanbuapi;

import com.lorrero.dascom.standin.BackendRedirect;
import android.content.Context;
import android.util.Log;

import com.caltario.http.HttpUtil;
import com.caltario.http.MultThreadHttpUtil;
import com.caltario.json.JsonUtil;
import com.lorrero.dascom.R;
import com.lorrero.dascom.city.ScityDB;
import com.lorrero.dascom.discovery.entity.IbeaconRequestEntity;
import com.lorrero.dascom.entity.AddFriend;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.UserExit;
import com.lorrero.dascom.entity.UserInfo;
import com.lorrero.dascom.entity.UserLogin;
import com.lorrero.dascom.entity.UserPhoneInfo;
import com.lorrero.dascom.entity.UserRegister;
import com.lorrero.dascom.entity.req.ActiveIntroReq;
import com.lorrero.dascom.entity.req.AddApplyReq;
import com.lorrero.dascom.entity.req.AddFriendReq;
import com.lorrero.dascom.entity.req.CompetGroupRankReq;
import com.lorrero.dascom.entity.req.CompetInviteVali;
import com.lorrero.dascom.entity.req.CompeteUserRankReq;
import com.lorrero.dascom.entity.req.DeleteFriendReq;
import com.lorrero.dascom.entity.req.GroupInfoReq;
import com.lorrero.dascom.entity.req.IsFriend;
import com.lorrero.dascom.entity.req.JoinGroupReq;
import com.lorrero.dascom.entity.req.MileRecordDetailReq;
import com.lorrero.dascom.entity.req.MyActiveReq;
import com.lorrero.dascom.entity.req.MyCompeteGroupUserRankReq;
import com.lorrero.dascom.entity.req.MyFriendListReq;
import com.lorrero.dascom.entity.req.MyNearbyFriendReq;
import com.lorrero.dascom.entity.req.MyTeamMemberReq;
import com.lorrero.dascom.entity.req.MyTeamReq;
import com.lorrero.dascom.entity.req.SearchGroupReq;
import com.lorrero.dascom.entity.req.SearchUser;
import com.lorrero.dascom.entity.req.SendCompetInvReq;
import com.lorrero.dascom.entity.req.SendMsgReq;
import com.lorrero.dascom.entity.req.UpdateRemarkReq;
import com.lorrero.dascom.entity.req.UserDayStepReq;
import com.lorrero.dascom.entity.req.UserMileRecordReq;
import com.lorrero.dascom.entity.req.UserStatDataReq;
import com.lorrero.dascom.entity.resp.IsFriendResp;
import com.lorrero.dascom.home.http.HttpRunnable;
import com.lorrero.dascom.logic.DayDataService;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.lib_http.temp4http.utils.PHPPostURl;
import com.lorrero.dascom.util.MsgUtil;
import com.lorrero.dascom.util.ReqMessageHead;
import com.lorrero.dascom.util.RequestMessageHeadOld;
import com.lorrero.dascom.util.RespMessageHead;
import com.lorrero.dascom.utils.LogHelper;
import com.lorrero.dascom.view.login.PhoneBookMacthActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HTTP;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/** 
* @ClassName: LorreroApi 
* @Description: 新健康接口 
*/

public class LorreroApi {
	/**
	 * Log tag that jbqNetWork passes to LogHelper; the other methods log under the literal "TAG"
	 * or under their own ad hoc tags.
	 */
	private final static String TAG = "LorreroApi";
	/**
	 * Set to true by getMyAcitveList just before it sends its request, whatever the request's
	 * outcome; no method in this class sets it back to false.
	 */
	public static boolean enterFlag;
	
	
	//登录接口
	public static String loginRequest(UserLogin user, Context $cnt){
		// Sends a login built from the "Getuserlogin2" head and the serialized UserLogin. It
		// returns the response body only on HTTP 200 and null otherwise. It also writes the same
		// outcome code into both HttpApi.CASE and HttpRunnable.CASE.
		String reqMessageHead = null;
		String reqMessageBody = null;
		
		// A failure while building the head or body is only printed; the pair values stay null and
		// the request is still sent.
		try {
			reqMessageHead = ReqMessageHead.useReqMessageHead("Getuserlogin2");
			reqMessageBody = JsonUtil.serialize(user);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// The two-field form (ReqMessageHead plus ReqMessageBody) is the envelope that most
		// methods in this class share.
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("ReqMessageHead", reqMessageHead));
		pairs.add(new BasicNameValuePair("ReqMessageBody", reqMessageBody));
		
		// The endpoint comes from a string resource, so $cnt must be non-null; this lookup sits
		// outside any try, so a failure here reaches the caller.
		String url = $cnt.getResources().getString(R.string.loginurl);
		String respJson = null;
		try {
			HttpPost httpPost = new HttpPost(url);
			
			// UTF-8 form encoding keeps non-ASCII characters in the JSON body intact on the wire.
			HttpEntity entity = new UrlEncodedFormEntity(pairs, "UTF-8");
			httpPost.setEntity(entity);
			
			// Each call builds a fresh client and passes it through BackendRedirect.route before
			// use; every HttpClient-based method in this class repeats this step.
			HttpClient httpClient = BackendRedirect.route(new DefaultHttpClient());
			// The connect timeout and the read timeout are both 15 * 1000 = 15000 ms, so a stalled
			// server throws into the catch block after about 15 seconds per phase.
			httpClient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 15 * 1000);
			httpClient.getParams().setParameter(
					CoreConnectionPNames.SO_TIMEOUT, 15 * 1000);
			HttpResponse httpResp = httpClient.execute(httpPost);
			// Only an exact 200 yields a body. Any other status leaves respJson null but sets both
			// CASE fields to -1, so callers can tell an HTTP error (-1) from a thrown exception
			// (101).
			if(httpResp.getStatusLine().getStatusCode() == 200){
			 respJson = EntityUtils.toString(httpResp.getEntity(), "UTF-8");
			 HttpApi.CASE = 1;
			 HttpRunnable.CASE = 1;
			}else{
				HttpApi.CASE = -1;
				HttpRunnable.CASE = -1;
			}
			
		} catch (Exception e) {
			// The log uses the literal tag "TAG", not the class TAG constant.
			Log.v("TAG", "登录http："+e.toString());
			// 101 marks the exception path (timeout, I/O or encoding failure) in both shared CASE
			// fields, and the method returns null.
			HttpApi.CASE = 101;
			HttpRunnable.CASE = 101;
			respJson = null;
		}
		
		return respJson;
	}

	
	/**
	 * Logs out with the "UserExit" head to the same loginurl, and returns the body on 200 or null
	 * otherwise. Unlike loginRequest, it writes HttpApi.CASE only on an exception (101). On
	 * success or a non-200 status, CASE keeps whatever an earlier call left there.
	 */
	public static String loginExit(UserExit user, Context $cnt){
		String reqMessageHead = null;
		String reqMessageBody = null;
		
		try {
			reqMessageHead = ReqMessageHead.useReqMessageHead("UserExit");
			reqMessageBody = JsonUtil.serialize(user);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("ReqMessageHead", reqMessageHead));
		pairs.add(new BasicNameValuePair("ReqMessageBody", reqMessageBody));
		
		String url = $cnt.getResources().getString(R.string.loginurl);
		String respJson = null;
		try {
			HttpPost httpPost = new HttpPost(url);
			
			HttpEntity entity = new UrlEncodedFormEntity(pairs, "UTF-8");
			httpPost.setEntity(entity);
			
			HttpClient httpClient = BackendRedirect.route(new DefaultHttpClient());
			httpClient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 15 * 1000);
			httpClient.getParams().setParameter(
					CoreConnectionPNames.SO_TIMEOUT, 15 * 1000);
			HttpResponse httpResp = httpClient.execute(httpPost);
			// A non-200 status leaves respJson null and touches no status field.
			if(httpResp.getStatusLine().getStatusCode() == 200){
			 respJson = EntityUtils.toString(httpResp.getEntity(), "UTF-8");
			}
			
		} catch (Exception e) {
			HttpApi.CASE = 101;
			respJson = null;
		}
		
		return respJson;
	}
	
	
	/**
	 * 
	* @Title: registerAccount 
	* @Description: 注册接口
	* @param @param $cnt:上下文环境
	* @param @param userRegister:注册信息
	* @param @return
	* @return boolean
	* @throws
	 */
	public static boolean registerAccount(Context $cnt, UserRegister userRegister){
		// Returns true only when the response head's rcode is "0000". Any other rcode is copied as
		// an integer into HttpApi.CASE for the caller to inspect.
		String reqMessageHead = null;
		String reqMessageBody = null;
		
		try {
			reqMessageHead = ReqMessageHead.useReqMessageHead("Reguser");
			reqMessageBody = JsonUtil.serialize(userRegister);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("ReqMessageHead", reqMessageHead));
		pairs.add(new BasicNameValuePair("ReqMessageBody", reqMessageBody));
		
		// Registration posts to the same loginurl as login and logout; the head command is what
		// selects the action.
		String url = $cnt.getResources().getString(R.string.loginurl);
		String respJson = null;
		RespMessageHead respHead = null;
		try {
			HttpPost httpPost = new HttpPost(url);
			
			HttpEntity entity = new UrlEncodedFormEntity(pairs, "UTF-8");
			httpPost.setEntity(entity);
			
			HttpClient httpClient = BackendRedirect.route(new DefaultHttpClient());
			httpClient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 15 * 1000);
			httpClient.getParams().setParameter(
					CoreConnectionPNames.SO_TIMEOUT, 15 * 1000);
			HttpResponse httpResp = httpClient.execute(httpPost);
			// Only a 200 fills respJson. For any other status it stays null and is then handed to
			// the deserializer below.
			if(httpResp.getStatusLine().getStatusCode() == 200){
			 respJson = EntityUtils.toString(httpResp.getEntity(), "UTF-8");
			}
			
			// The whole response JSON is mapped onto RespMessageHead; only its rcode is consulted
			// afterwards.
			respHead = JsonUtil.deserialize(respJson, RespMessageHead.class, null);
		} catch (Exception e) {
			// On an exception respHead stays null, so the method falls through and returns false
			// with CASE at 101.
			HttpApi.CASE = 101;
		}
		
		boolean regFlag = false;
		
		// With no parsed head, the result stays false and CASE is left as the catch block set it,
		// or unchanged if nothing threw.
		if(respHead!=null){
			if("0000".equals(respHead.getRcode())){
				regFlag = true;
			}else{
				// The rcode must be numeric text here, because Integer.valueOf parses it outside
				// any try. For example, "8806" is stored as 8806.
				HttpApi.CASE = Integer.valueOf(respHead.getRcode()); 
			}
		}
		
		return regFlag;
	}
	
	
	/**
	 * Sends the same "Reguser" command, to the same URL, with the same rcode handling as
	 * registerAccount.
	 */
	public static boolean registerAccount2(Context $cnt, UserRegister userRegister){
		String reqMessageHead = null;
		String reqMessageBody = null;
		
		try {
			reqMessageHead = ReqMessageHead.useReqMessageHead("Reguser");
			reqMessageBody = JsonUtil.serialize(userRegister);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("ReqMessageHead", reqMessageHead));
		pairs.add(new BasicNameValuePair("ReqMessageBody", reqMessageBody));
		
		String url = $cnt.getResources().getString(R.string.loginurl);
		String respJson = null;
		RespMessageHead respHead = null;
		try {
			HttpPost httpPost = new HttpPost(url);
			
			HttpEntity entity = new UrlEncodedFormEntity(pairs, "UTF-8");
			httpPost.setEntity(entity);
			
			HttpClient httpClient = BackendRedirect.route(new DefaultHttpClient());
			httpClient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 15 * 1000);
			httpClient.getParams().setParameter(
					CoreConnectionPNames.SO_TIMEOUT, 15 * 1000);
			HttpResponse httpResp = httpClient.execute(httpPost);
			if(httpResp.getStatusLine().getStatusCode() == 200){
			 respJson = EntityUtils.toString(httpResp.getEntity(), "UTF-8");
			}
			
			respHead = JsonUtil.deserialize(respJson, RespMessageHead.class, null);
		} catch (Exception e) {
			HttpApi.CASE = 101;
		}
		
		boolean regFlag = false;
		
		if(respHead!=null){
			if("0000".equals(respHead.getRcode())){
				regFlag = true;
			}else{
				// Same rule as in registerAccount: a non-"0000" rcode must parse as an integer,
				// since nothing catches a parse failure here.
				HttpApi.CASE = Integer.valueOf(respHead.getRcode()); 
			}
		}
		
		return regFlag;
	}
	
	
	/**
	 * 
	* @Title: upLoadUserHeadPic 
	* @Description: 上传用户头像
	* @param @param $cnt:上下文环境
	* @param @param picPath:头像文件路径
	* @param @param userid:用户id
	* @param @return
	* @return String
	* @throws
	 */
	public static String upLoadUserHeadPic(Context $cnt, String picPath, int userid){
		// Uploads one image file as a multipart body to fileuploadurl and returns the text "200"
		// on HTTP 200 or "-1" otherwise. No timeouts are set on this client, so the client's
		// defaults apply.
		HttpClient httpClient = BackendRedirect.route(new DefaultHttpClient());
		// The per-request HttpContext is passed to execute and lives only for this single call.
		HttpContext localContext = new BasicHttpContext();
		//得到服务器URL:
		HttpPost httpPost = new HttpPost($cnt.getResources().getString(R.string.fileuploadurl));
		
		// "-1" is also what returns when an IOException is caught, so the caller cannot tell a
		// rejected upload from a network failure.
		String response = "-1";

		try {
			// BROWSER_COMPATIBLE mode writes part headers the way an HTML form upload would.
			MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
			// The part name is built from the user id; for example, userid 42 gives the part name
			// "42_big.jpg". The file at picPath is read when the entity is sent.
			entity.addPart(userid + "_big.jpg", new FileBody(new File(picPath)));
			
			//把MultipartEntity得到的内容放到httpPost去...
			httpPost.setEntity(entity);
			//完成httpPost请求:
			HttpResponse httpResp = httpClient.execute(httpPost, localContext);
			// Only the status line matters here; the response body is never read.
			if(httpResp.getStatusLine().getStatusCode() == 200){
				response = "200";
			}else{
				response = "-1";
			}
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		return response;
	}
	
	
	 /**
	  * Streams a file's raw bytes, with no multipart framing, as a POST body to fileuploadurl
	  * through HttpURLConnection. The URL string first goes through BackendRedirect.rewrite. Every
	  * exception is printed and swallowed, and nothing is returned.
	  */
	 private static void uploadFile(Context $cnt, String picPath){
	    	try {
				URL url = new URL(BackendRedirect.rewrite($cnt.getResources().getString(R.string.fileuploadurl)));
				HttpURLConnection connection = (HttpURLConnection) url.openConnection();
				
				// setDoOutput(true) is needed before getOutputStream can send a request body;
				// caching is turned off so the upload isn't served from a cache.
				connection.setDoInput(true);
				connection.setDoOutput(true);
				connection.setUseCaches(false);
				
				// The request method has to be set before connect(), because the connection
				// settings are fixed once it opens.
				connection.setRequestMethod("POST");
				
				connection.connect();
				
				 OutputStream out = connection.getOutputStream();
		            // The copy loop reads up to 1024 bytes at a time and writes only len bytes of
		            // each read, so the last chunk isn't padded. A 2500-byte file goes out as
		            // 1024, 1024 and 452 bytes.
		            byte[] buffer = new byte[1024];
		            int len = 0;
		            FileInputStream fileInputStream = new FileInputStream(picPath);
		              
		            while ((len = fileInputStream.read(buffer,0,1024)) != -1)  
		            {  
		                out.write(buffer, 0, len);  
		            }  
		            // Flushing and closing the output before getInputStream makes sure the whole
		            // body is sent before the response is awaited.
		            out.flush();  
		            out.close();  
		            fileInputStream.close();  
		              
		         // 读取URLConnection的响应  
		         InputStream input = connection.getInputStream();
		         // The response is drained into the same buffer and discarded; reading to -1
		         // completes the exchange before disconnect.
		         while(input.read(buffer) != -1)//读到结尾为-1  
		         {            
		             
		         }  
		         input.close(); 
		         
		         connection.disconnect();
			} catch (Exception e) {
				e.printStackTrace();
			}
	    	
	    }
	 
	 
	 
	/** 
     * 使用HttpClient模拟表单POST上传文件.  
     * @param url 地址  
     * @param parameters 参数.  
     * @param filePath 需要上传的文件路径，"nopath"表示不上传文件  
     * @return 响应状态码
     * @throws IOException  
     */   
    public static String doPostWithMultipart(String url, List<NameValuePair> parameters, String filePath)throws IOException {   
    	
        // Posts the given parameters, plus an optional file, as a multipart form and returns the
        // HTTP status code as text, for example "200" or "500". Unlike most methods here, this one
        // lets an IOException propagate to the caller.
        HttpPost postRequest = new HttpPost(url);  
        MultipartEntity reqEntity = new MultipartEntity();  
        // Each name/value pair becomes a text part encoded as UTF-8, so non-ASCII values keep
        // their characters.
        for(NameValuePair pair : parameters){  
            StringBody sb = new StringBody(pair.getValue(), Charset.forName(HTTP.UTF_8));  
            reqEntity.addPart(pair.getName(), sb);  
        }  
        
        // "nopath" is the sentinel that skips the file part. Any other value is treated as a path,
        // so a null filePath reaches new File and throws a NullPointerException.
        if(!"nopath".equals(filePath)){
        	FileBody filebody = new FileBody(new File(filePath));  
            // The file is sent under the part name "pic".
            reqEntity.addPart("pic", filebody); 
        }
        
        postRequest.setEntity(reqEntity);  
        HttpClient httpclient = BackendRedirect.route(new DefaultHttpClient());  
        httpclient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 15 * 1000);
        httpclient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 15 * 1000);
        
        
        // The response body is not read; only the status line is returned.
        HttpResponse httpResp = httpclient.execute(postRequest);
        int statusCode = httpResp.getStatusLine().getStatusCode();
        
        return String.valueOf(statusCode);
        
    }  
	
    
    
    /**
     * 
    * @Title: getPhoneService 
    * @Description: 获取客服专线
    * @param @param $cnt:上下文环境
    * @param @return
    * @return String
    * @throws
     */
    public static String getPhoneService(Context $cnt){
    	// Asks for the "GetserviceTel" data with a fixed literal body. It goes through
    	// HttpUtil.httpPost, which sets no timeouts in this method, and then through
    	// MsgUtil.checkRespHead. The head is built outside the try, so an error building it
    	// reaches the caller.
    	String reqMessageHead = ReqMessageHead.useReqMessageHead("GetserviceTel");
		String reqMessageBody = "{0}";
		
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("ReqMessageHead", reqMessageHead));
		pairs.add(new BasicNameValuePair("ReqMessageBody", reqMessageBody));
		
		
		String url = $cnt.getResources().getString(R.string.settingurl);
		String respJson = null;
		
		try {
			respJson = HttpUtil.httpPost(url, pairs, "UTF-8");
			// The value returned is whatever checkRespHead gives back for the raw response.
			respJson = MsgUtil.checkRespHead(respJson);
			
		} catch (Exception e) {
			// On an exception this method reports through MainService.CASE (101) rather than
			// HttpApi.CASE, and it returns null.
			MainService.CASE = 101;
			respJson = null;
		}
    	
		return respJson;
    }
    
    
    /**
	 * 
	* @Title: getDayStepData 
	* @Description: 获取日步数相关数据
	* @param @param $cnt:上下文环境
	* @param @param userid:用户id
	* @param @param startdate:开始时间
	* @param @param enddate:结束时间
	* @param @return
	* @return String
	* @throws
	 */
    public static String getDayStepData(Integer userid, String startdate, String enddate, Context $cnt){
    	
    	// Fetches daily step data for a user, optionally limited to a date range. This is the only
    	// method here that waits 30 seconds instead of 15.
    	String reqMessageHead = ReqMessageHead.useReqMessageHead("GetDayStepData");
		
		UserDayStepReq udsReq = new UserDayStepReq();
		udsReq.setUserid(userid);
		String reqMessageBody = null;
		
		try {
			// The range is sent only when both ends are non-null. If either is null, neither date
			// is set, and the body carries only the userid plus whatever defaults UserDayStepReq
			// serializes.
			if(!(startdate==null || enddate==null)){
				udsReq.setStartdate(startdate);
				udsReq.setEnddate(enddate);
			}
			reqMessageBody = JsonUtil.serialize(udsReq);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("ReqMessageHead", reqMessageHead));
		pairs.add(new BasicNameValuePair("ReqMessageBody", reqMessageBody));
		
		
		String url = $cnt.getResources().getString(R.string.settingurl);
		String respJson = null;
		
		try {
			HttpPost httpPost = new HttpPost(url);
			
			HttpEntity entity = new UrlEncodedFormEntity(pairs, "UTF-8");
			httpPost.setEntity(entity);
			
			HttpClient httpClient = BackendRedirect.route(new DefaultHttpClient());
			// 30000 ms for connect and 30000 ms for read, double the 15000 ms used elsewhere.
			httpClient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 30 * 1000);
			httpClient.getParams().setParameter(
					CoreConnectionPNames.SO_TIMEOUT, 30 * 1000);
			HttpResponse httpResp = httpClient.execute(httpPost);
			// There are three outcomes: on 200, the body after checkRespHead; on any other status,
			// ""; on an exception, null plus DayDataService.ERROR_MSG set. Callers can tell them
			// apart by "" versus null.
			if(httpResp.getStatusLine().getStatusCode() == 200){
			 respJson = EntityUtils.toString(httpResp.getEntity(), "UTF-8");
			 respJson = MsgUtil.checkRespHead(respJson);
			 
			}else{
				respJson = "";
			}
		} catch (Exception e) {
			// Sets the busy-network message ("网络繁忙，请稍后再试") for the UI to show; a successful call
			// does not clear it.
			DayDataService.ERROR_MSG = "网络繁忙，请稍后再试";
			respJson = null;
		}
		
		
		return respJson;
    }
    
    
    /**
     * 
    * @Title: getUserStatData 
    * @Description: 使用多线程获取个人统计数据
    * @param @param userid:user id
    * @param @param $cnt:上下文环境
    * @param @return
     */
    public static String getUserStatData(Integer userid, Context $cnt){
    	// Fetches personal statistics through MultThreadHttpUtil.httpPost and checkRespHead. On an
    	// exception it sets HttpApi.CASE to 101 and returns null; success leaves CASE untouched.
    	String reqMessageHead = ReqMessageHead.useReqMessageHead("GetPersonStat");
		
    	UserStatDataReq usdReq = new UserStatDataReq();
    	usdReq.setUserid(userid);
		String reqMessageBody = null;
		
		try {
			reqMessageBody = JsonUtil.serialize(usdReq);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("ReqMessageHead", reqMessageHead));
		pairs.add(new BasicNameValuePair("ReqMessageBody", reqMessageBody));
		
		
		String url = $cnt.getResources().getString(R.string.settingurl);
		String strUserStatDataJson = null;
		
		try {
			strUserStatDataJson = MultThreadHttpUtil.httpPost(url, pairs, "UTF-8");
			strUserStatDataJson = MsgUtil.checkRespHead(strUserStatDataJson);
			
		} catch (Exception e) {
			e.printStackTrace();
			HttpApi.CASE = 101;
			strUserStatDataJson = null;
		}
		
		return strUserStatDataJson;
    }
    
    
    
	/**
	 * 
	* @Title: forgetPassword 
	* @Description: 忘记密码接口
	* @param @param $cnt:上下文环境
	* @param @param userRegister:用户信息
	* @param @return
	* @return boolean
	* @throws
	 */
	public static boolean forgetPassword(Context $cnt, UserRegister userRegister){
		// Sends a password reset with the "FindPassword" head to loginurl, and reports through
		// MainService.CASE: 1 on rcode "0000", the numeric rcode otherwise, and 101 on an
		// exception.
		String reqMessageHead = null;
		String reqMessageBody = null;
		
		try {
			reqMessageHead = ReqMessageHead.useReqMessageHead("FindPassword");
			reqMessageBody = JsonUtil.serialize(userRegister);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("ReqMessageHead", reqMessageHead));
		pairs.add(new BasicNameValuePair("ReqMessageBody", reqMessageBody));
		
		String url = $cnt.getResources().getString(R.string.loginurl);
		String respJson = null;
		RespMessageHead respHead = null;
		try {
			HttpPost httpPost = new HttpPost(url);
			
			HttpEntity entity = new UrlEncodedFormEntity(pairs, "UTF-8");
			httpPost.setEntity(entity);
			
			HttpClient httpClient = BackendRedirect.route(new DefaultHttpClient());
			httpClient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 15 * 1000);
			httpClient.getParams().setParameter(
					CoreConnectionPNames.SO_TIMEOUT, 15 * 1000);
			HttpResponse httpResp = httpClient.execute(httpPost);
			if(httpResp.getStatusLine().getStatusCode() == 200){
			 respJson = EntityUtils.toString(httpResp.getEntity(), "UTF-8");
			}
			
			// As in the other head-checking methods, only a 200 body is mapped onto
			// RespMessageHead.
			respHead = JsonUtil.deserialize(respJson, RespMessageHead.class, null);
		} catch (Exception e) {
			// Returning early skips the rcode check below, so after a failed exchange CASE holds
			// 101 rather than a server code.
			MainService.CASE = 101;
			return false;
		}
		
		boolean forgerPwdFlag = false;
		
		// With no parsed head, MainService.CASE keeps its previous value and the method returns
		// false.
		if(respHead!=null){
			if("0000".equals(respHead.getRcode())){
				forgerPwdFlag = true;
				MainService.CASE = 1;
			}else{
				// The rcode must be numeric text, because Integer.valueOf runs outside the try.
				MainService.CASE = Integer.valueOf(respHead.getRcode()); 
			}
		}
		
		return forgerPwdFlag;
	}
	
	
	/**
	 * 
	 * @Title: modifyPersonalInfo 
	 * @Description: 修改个人信息接口
	 * @param @param $cnt  	上下文环境
	 * @param @param userInfo 用户信息实体
	 * @param @return
	 * @return String
	 * @throws
	 */
	public static String modifyPersonalInfo(Context $cnt, UserInfo userInfo){
		// Posts "UpdatePersonInfo" with the serialized UserInfo to settingurl and returns the
		// server's rcode string rather than a boolean. Callers compare the result with "0000".
		String reqMessageHead = null;
		String reqMessageBody = null;
		// Starting at "" means a failed exchange returns an empty string, not null.
		String flag = "";
		
		try {
			reqMessageHead = ReqMessageHead.useReqMessageHead("UpdatePersonInfo");
			reqMessageBody = JsonUtil.serialize(userInfo);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("ReqMessageHead", reqMessageHead));
		pairs.add(new BasicNameValuePair("ReqMessageBody", reqMessageBody));
		
		String url = $cnt.getResources().getString(R.string.settingurl);
		String respJson = null;
		RespMessageHead respHead = null;
		try {
			HttpPost httpPost = new HttpPost(url);
			
			HttpEntity entity = new UrlEncodedFormEntity(pairs, "UTF-8");
			httpPost.setEntity(entity);
			
			HttpClient httpClient = BackendRedirect.route(new DefaultHttpClient());
			httpClient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 15 * 1000);
			httpClient.getParams().setParameter(
					CoreConnectionPNames.SO_TIMEOUT, 15 * 1000);
			HttpResponse httpResp = httpClient.execute(httpPost);
			if(httpResp.getStatusLine().getStatusCode() == 200){
				respJson = EntityUtils.toString(httpResp.getEntity(), "UTF-8");
			}
			
			respHead = JsonUtil.deserialize(respJson, RespMessageHead.class, null);
		} catch (Exception e) {}
		
		// Both branches assign the rcode, so the result is the server's rcode whenever a head was
		// parsed, successful or not.
		if(respHead!=null){
			if("0000".equals(respHead.getRcode())){
				flag = respHead.getRcode();
			}else{
				flag = respHead.getRcode(); 
			}
		}
		
		return flag;
	}
	
	
	
	/**
	 * 
	* @Title: upLoadPhoneBook 
	* @Description: 上传手机通讯录
	* @param @param $cnt
	* @param @param upInfo
	* @param @return
	* @return String
	* @throws
	 */
	public static String upLoadPhoneBook(Context $cnt, UserPhoneInfo upInfo){
		
		// Uploads the phone's contact list ("GetAddressBookMapping") and returns the first JSON
		// array sliced out of the reply, or null. On success it sets
		// PhoneBookMacthActivity.REFRESH_PHONEMATCH to 1; on an error rcode it stores the code in
		// DayDataService.CASE.
		String reqMessageHead = null;
		String reqMessageBody = null;
		String phoneMappingResultJson = null;
		
		try {
			reqMessageHead = ReqMessageHead.useReqMessageHead("GetAddressBookMapping");
			// These debug lines are tagged "modifyPersonalInfo head/body", so this call's log
			// lines appear under those names.
			Log.d("modifyPersonalInfo head", reqMessageHead);
			reqMessageBody = JsonUtil.serialize(upInfo);
			Log.d("modifyPersonalInfo body", reqMessageBody);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("ReqMessageHead", reqMessageHead));
		pairs.add(new BasicNameValuePair("ReqMessageBody", reqMessageBody));
		
		String url = $cnt.getResources().getString(R.string.addressmatch);
		String respJson = null;
		RespMessageHead respHead = null;
		try {
			HttpPost httpPost = new HttpPost(url);
			
			HttpEntity entity = new UrlEncodedFormEntity(pairs, "UTF-8");
			httpPost.setEntity(entity);
			
			HttpClient httpClient = BackendRedirect.route(new DefaultHttpClient());
			httpClient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 15 * 1000);
			httpClient.getParams().setParameter(
					CoreConnectionPNames.SO_TIMEOUT, 15 * 1000);
			HttpResponse httpResp = httpClient.execute(httpPost);
			if(httpResp.getStatusLine().getStatusCode() == 200){
			 respJson = EntityUtils.toString(httpResp.getEntity(), "UTF-8");
			}
			
			respHead = JsonUtil.deserialize(respJson, RespMessageHead.class, null);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		// A null or blank response means there is nothing to slice, and the method returns null.
		if(!(respJson==null || respJson.trim().equals(""))){
			
			if(respHead!=null){
				if("0000".equals(respHead.getRcode())){
					// The refresh flag is set as soon as the rcode is "0000", before checking
					// whether an array can be found.
					PhoneBookMacthActivity.REFRESH_PHONEMATCH = 1;
					// The slice runs from the first '[' to the first ']' inclusive. For
					// {"rcode":"0000","list":[{"a":1},{"b":2}]} it gives [{"a":1},{"b":2}].
					// Without both brackets the result stays null.
					if(respJson.contains("[")&&respJson.contains("]"))
					phoneMappingResultJson = respJson.substring(respJson.indexOf("["), respJson.indexOf("]")+1);
				}else{
					// The rcode must be numeric text here, since it is parsed outside any try.
					DayDataService.CASE = Integer.valueOf(respHead.getRcode()); 
				}
				
			}
		}
		
		return phoneMappingResultJson;
	}
	
	
	/**
	 * Description 获取好友列表
	 * @param $cnt
	 * @param myFriend
	 * @return
	 * @throws
	 */
	public static synchronized String getMyFriendList(Context $cnt, final MyFriendListReq myFriend) {
		// Sends a GET for the friend list to em_url + "/users/{id}/friendList". The id comes from
		// the LoginUser singleton, not from myFriend; for userid 7 the path ends
		// "/users/7/friendList". It is synchronized on the class, but it is the only synchronized
		// method here, so it only excludes concurrent calls to itself.
		String result = "";
		try {
			String reqMessage = JsonUtil.serialize(myFriend);
			// The parsed object is discarded. Its only effect is that a serialized request that
			// isn't a JSON object throws into the catch block, leaving the result "" and
			// HttpApi.CASE at -1.
			new JSONObject(reqMessage);
			int userid = LoginUser.getInstance($cnt).getUserid();
			String url = $cnt.getResources().getString(R.string.em_url);
			url += "/users/" + userid + "/friendList";
			HttpGet get = new HttpGet(url);
			// No timeouts are set on this client, unlike the POST methods, so its defaults apply.
			HttpClient client = BackendRedirect.route(new DefaultHttpClient());
			HttpResponse response = client.execute(get);
			if (response.getStatusLine().getStatusCode() == 200) {
				InputStream inputStream = response.getEntity().getContent();
				// The reader uses the platform default charset, and lines are joined without
				// separators, so a multi-line body comes back as one line.
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(inputStream));
				StringBuilder builder = new StringBuilder();
				String s = reader.readLine();
				while (s != null) {
					builder.append(s);
					s = reader.readLine();
				}
				result = builder.toString();
				HttpApi.CASE = 1;
			} else {
				// A non-200 status returns "" and leaves HttpApi.CASE untouched. An exception also
				// leaves "" but sets CASE to -1, so only CASE tells the two apart.
				result = "";
			}
		} catch (Exception e) {
			e.printStackTrace();
			HttpApi.CASE = -1;
		}
		return result;
	}
	
	
	/**
	 * 
	* @Title: addFriend 
	* @Description: 添加好友
	* @param @param $cnt
	* @param @param req
	* @param @return
	* @return boolean
	* @throws
	 */
	public static boolean addFriend(Context $cnt, final AddFriendReq req) {
		// Sends a friend request ("RequestAddFriend") and reports through DayDataService.CASE: 0
		// on rcode "0000", the numeric rcode on failure, and 101 on an exception.
		boolean isSendSuccess = false;
		String respJson = null;
		
		String reqMessageHead = null;
		String reqMessageBody = null;
		
		try {
			reqMessageHead = ReqMessageHead.useReqMessageHead("RequestAddFriend");
			reqMessageBody = JsonUtil.serialize(req);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("ReqMessageHead", reqMessageHead));
		pairs.add(new BasicNameValuePair("ReqMessageBody", reqMessageBody));
		
		String url = $cnt.getResources().getString(R.string.addressmatch);
		RespMessageHead respHead = null;
		try {
			HttpPost httpPost = new HttpPost(url);
			
			HttpEntity entity = new UrlEncodedFormEntity(pairs, "UTF-8");
			httpPost.setEntity(entity);
			
			HttpClient httpClient = BackendRedirect.route(new DefaultHttpClient());
			httpClient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 15 * 1000);
			httpClient.getParams().setParameter(
					CoreConnectionPNames.SO_TIMEOUT, 15 * 1000);
			HttpResponse httpResp = httpClient.execute(httpPost);
			if(httpResp.getStatusLine().getStatusCode() == 200){
			 respJson = EntityUtils.toString(httpResp.getEntity(), "UTF-8");
			}
			
			respHead = JsonUtil.deserialize(respJson, RespMessageHead.class, null);
			
		} catch (Exception e) {
			e.printStackTrace();
			// When the exchange throws, respHead stays null, so the check below is skipped and
			// CASE keeps this 101.
			DayDataService.CASE = 101;
		}
		
		if(respHead!=null){
			if("0000".equals(respHead.getRcode())){
				isSendSuccess = true;
				DayDataService.CASE = 0;
			}else{
				isSendSuccess = false;
				// A non-"0000" rcode must parse as an integer, since this runs outside any try.
				DayDataService.CASE = Integer.valueOf(respHead.getRcode()); 
			}
		}
		
		return isSendSuccess;
	}
	
	
	/**
	 * 
	* @Title: searchUserByNickname 
	* @Description: 通过昵称寻找用户
	* @param @param $cnt
	* @param @param searchuser
	* @param @return
	* @return String
	* @throws
	 */
	public static String searchUserByNickname(Context $cnt, final SearchUser searchuser) {
		
		// Searches users by nickname ("GetSearchNickName") and returns the first JSON array from
		// the reply, or null. The parsed head is not consulted, so a reply with an error rcode but
		// a bracketed body still yields the slice.
		String respJson = null;
		String searchUserJson = null;
		
		String reqMessageHead = null;
		String reqMessageBody = null;
		
		try {
			reqMessageHead = ReqMessageHead.useReqMessageHead("GetSearchNickName");
			Log.d("GetSearchNickName head", reqMessageHead);
			reqMessageBody = JsonUtil.serialize(searchuser);
			Log.d("GetSearchNickName body", reqMessageBody);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("ReqMessageHead", reqMessageHead));
		pairs.add(new BasicNameValuePair("ReqMessageBody", reqMessageBody));
		
		String url = $cnt.getResources().getString(R.string.addressmatch);
		RespMessageHead respHead = null;
		try {
			HttpPost httpPost = new HttpPost(url);
			
			HttpEntity entity = new UrlEncodedFormEntity(pairs, "UTF-8");
			httpPost.setEntity(entity);
			
			HttpClient httpClient = BackendRedirect.route(new DefaultHttpClient());
			httpClient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 15 * 1000);
			httpClient.getParams().setParameter(
					CoreConnectionPNames.SO_TIMEOUT, 15 * 1000);
			HttpResponse httpResp = httpClient.execute(httpPost);
			if(httpResp.getStatusLine().getStatusCode() == 200){
			 respJson = EntityUtils.toString(httpResp.getEntity(), "UTF-8");
			}
			
			respHead = JsonUtil.deserialize(respJson, RespMessageHead.class, null);
			
		} catch (Exception e) {
			
		}
		
		if(!(respJson==null || respJson.trim().equals(""))){
			
			if(respJson.contains("[")&&respJson.contains("]")){
				// The slice runs from the first '[' to the first ']', inclusive of both.
				searchUserJson = respJson.substring(respJson.indexOf("["), respJson.indexOf("]")+1);
				
			}
			
		}
		
		return searchUserJson;
	}
	
	
	/**
	 * 
	* @Title: isFriend 
	* @Description: 是否为好友关系
	* @param @param $cnt
	* @param @param isFriend
	* @param @return 1：是好友，0：不是好友
	* @return int
	* @throws
	 */
	public static int isFriend(Context $cnt, final IsFriend isFriend){
		// Returns 1 only when the checkRespHead output deserializes to an IsFriendResp whose
		// isfriend is 1. Every other case returns 0, including non-200 replies, unparseable bodies
		// and exceptions. respJson starts as "", so a non-200 reply passes "" on to checkRespHead.
		String respJson = "";
		
		// Building the request, sending it and parsing the reply all share one try, so any failure
		// at any stage ends in the final return 0.
		try {
			String reqMessageHead = ReqMessageHead.useReqMessageHead("IsFriend");
			String reqMessageBody = JsonUtil.serialize(isFriend);
			
			List<NameValuePair> pairs = new ArrayList<NameValuePair>();
			pairs.add(new BasicNameValuePair("ReqMessageHead", reqMessageHead));
			pairs.add(new BasicNameValuePair("ReqMessageBody", reqMessageBody));
			
			String url = $cnt.getResources().getString(R.string.addressmatch);
			HttpPost httpPost = new HttpPost(url);
			
			HttpEntity entity = new UrlEncodedFormEntity(pairs, "UTF-8");
			httpPost.setEntity(entity);
			
			HttpClient httpClient = BackendRedirect.route(new DefaultHttpClient());
			httpClient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 15 * 1000);
			httpClient.getParams().setParameter(
					CoreConnectionPNames.SO_TIMEOUT, 15 * 1000);
			HttpResponse httpResp = httpClient.execute(httpPost);
			if(httpResp.getStatusLine().getStatusCode() == 200){
			 respJson = EntityUtils.toString(httpResp.getEntity(), "UTF-8");
			}
			
			String msgbody = MsgUtil.checkRespHead(respJson);
			IsFriendResp isFriendResp = JsonUtil.deserialize(msgbody, IsFriendResp.class, null);
			if (isFriendResp != null && isFriendResp.getIsfriend() == 1) {
				return 1;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return 0;
	}
	
	
	/**
	 * 
	* @Title: searchGroup 
	* @Description: 通过Id寻找群
	* @param @param $cnt
	* @param @param searchGroupReq
	* @param @return
	* @return String
	* @throws
	 */
	public static String searchGroup(Context $cnt, final SearchGroupReq searchGroupReq) {
		
		// Finds groups with "GetSearchGroup" and returns the first JSON array in the reply, or
		// null if there is none. Exceptions are swallowed, so a network failure also returns null.
		String respJson = null;
		String searchGroupJson = null;
		
		String reqMessageHead = null;
		String reqMessageBody = null;
		
		try {
			reqMessageHead = ReqMessageHead.useReqMessageHead("GetSearchGroup");
			reqMessageBody = JsonUtil.serialize(searchGroupReq);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("ReqMessageHead", reqMessageHead));
		pairs.add(new BasicNameValuePair("ReqMessageBody", reqMessageBody));
		
		String url = $cnt.getResources().getString(R.string.addressmatch);
		RespMessageHead respHead = null;
		try {
			HttpPost httpPost = new HttpPost(url);
			
			HttpEntity entity = new UrlEncodedFormEntity(pairs, "UTF-8");
			httpPost.setEntity(entity);
			
			HttpClient httpClient = BackendRedirect.route(new DefaultHttpClient());
			httpClient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 15 * 1000);
			httpClient.getParams().setParameter(
					CoreConnectionPNames.SO_TIMEOUT, 15 * 1000);
			HttpResponse httpResp = httpClient.execute(httpPost);
			if(httpResp.getStatusLine().getStatusCode() == 200){
			 respJson = EntityUtils.toString(httpResp.getEntity(), "UTF-8");
			}
			
			respHead = JsonUtil.deserialize(respJson, RespMessageHead.class, null);
			
		} catch (Exception e) {
			
		}
		
		if(!(respJson==null || respJson.trim().equals(""))){
			
			if(respJson.contains("[")&&respJson.contains("]")){
				// The slice runs from the first '[' to the first ']', both included; the rcode is
				// not checked first.
				searchGroupJson = respJson.substring(respJson.indexOf("["), respJson.indexOf("]")+1);
				
			}
			
		}
		
		return searchGroupJson;
	}
	
	
	/**
	 * 
	* @Title: getGroupInfo 
	* @Description: 查看群信息
	* @param @param $cnt
	* @param @param teamInfo
	* @param @return
	* @return String
	* @throws
	 */
	public static String getGroupInfo(Context $cnt, final GroupInfoReq teamInfo) {
		
		// Fetches group details ("GetSeeGroupDesc") and returns the first JSON array in the reply,
		// logging it under "groupInfoJson"; it returns null when there is no array or the exchange
		// fails.
		String respJson = null;
		String groupInfoJson = null;
		
		String reqMessageHead = null;
		String reqMessageBody = null;
		
		try {
			reqMessageHead = ReqMessageHead.useReqMessageHead("GetSeeGroupDesc");
			reqMessageBody = JsonUtil.serialize(teamInfo);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("ReqMessageHead", reqMessageHead));
		pairs.add(new BasicNameValuePair("ReqMessageBody", reqMessageBody));
		
		String url = $cnt.getResources().getString(R.string.addressmatch);
		RespMessageHead respHead = null;
		try {
			HttpPost httpPost = new HttpPost(url);
			
			HttpEntity entity = new UrlEncodedFormEntity(pairs, "UTF-8");
			httpPost.setEntity(entity);
			
			HttpClient httpClient = BackendRedirect.route(new DefaultHttpClient());
			httpClient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 15 * 1000);
			httpClient.getParams().setParameter(
					CoreConnectionPNames.SO_TIMEOUT, 15 * 1000);
			HttpResponse httpResp = httpClient.execute(httpPost);
			if(httpResp.getStatusLine().getStatusCode() == 200){
			 respJson = EntityUtils.toString(httpResp.getEntity(), "UTF-8");
			}
			
			respHead = JsonUtil.deserialize(respJson, RespMessageHead.class, null);
			
		} catch (Exception e) {
			
		}
		
		if(!(respJson==null || respJson.trim().equals(""))){
			
			if(respJson.contains("[")&&respJson.contains("]")){
				groupInfoJson = respJson.substring(respJson.indexOf("["), respJson.indexOf("]")+1);
				Log.d("groupInfoJson", groupInfoJson);
			}
			
		}
		
		return groupInfoJson;
	}
	
	
	/**
	 * 
	* @Title: joinGroup 
	* @Description: 申请加入群
	* @param @param $cnt
	* @param @param joinGourp
	* @param @return
	* @return boolean
	* @throws
	 */
	public static boolean joinGroup(Context $cnt, final JoinGroupReq joinGourp) {
		// Asks to join a group ("RequestAddGroup") and reports through DayDataService.CASE: 0 on
		// "0000", or the numeric rcode otherwise. Exceptions are swallowed without setting CASE,
		// so after a network failure CASE keeps its earlier value.
		boolean isSendSuccess = false;
		String respJson = null;
		
		String reqMessageHead = null;
		String reqMessageBody = null;
		
		try {
			reqMessageHead = ReqMessageHead.useReqMessageHead("RequestAddGroup");
			reqMessageBody = JsonUtil.serialize(joinGourp);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("ReqMessageHead", reqMessageHead));
		pairs.add(new BasicNameValuePair("ReqMessageBody", reqMessageBody));
		
		String url = $cnt.getResources().getString(R.string.addressmatch);
		RespMessageHead respHead = null;
		try {
			HttpPost httpPost = new HttpPost(url);
			
			HttpEntity entity = new UrlEncodedFormEntity(pairs, "UTF-8");
			httpPost.setEntity(entity);
			
			HttpClient httpClient = BackendRedirect.route(new DefaultHttpClient());
			httpClient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 15 * 1000);
			httpClient.getParams().setParameter(
					CoreConnectionPNames.SO_TIMEOUT, 15 * 1000);
			HttpResponse httpResp = httpClient.execute(httpPost);
			if(httpResp.getStatusLine().getStatusCode() == 200){
			 respJson = EntityUtils.toString(httpResp.getEntity(), "UTF-8");
			}
			
			respHead = JsonUtil.deserialize(respJson, RespMessageHead.class, null);
			
		} catch (Exception e) {
			
		}
		
		if(respHead!=null){
			if("0000".equals(respHead.getRcode())){
				isSendSuccess = true;
				DayDataService.CASE = 0;
			}else{
				isSendSuccess = false;
				// The rcode must be numeric text for Integer.valueOf, which sits outside any try.
				DayDataService.CASE = Integer.valueOf(respHead.getRcode()); 
			}
		}
		
		return isSendSuccess;
	}
	
	
	/**
	 * 
	* @Title: getMyTeamList 
	* @Description: 获取我的战队/足迹圈列表
	* @param @param $cnt
	* @param @param myTeamReq
	* @param @return
	* @return String
	* @throws
	 */
	public static String getMyTeamList(Context $cnt, final MyTeamReq myTeamReq) {
		
		// Lists the user's teams or circles ("GetUserCompetitionTeamList") and returns the first
		// JSON array in the reply. It returns null when there is no array or on an exception, and
		// the exception case also sets the busy-network message.
		String respJson = null;
		String myTeamListJson = null;
		
		String reqMessageHead = null;
		String reqMessageBody = null;
		
		try {
			reqMessageHead = ReqMessageHead.useReqMessageHead("GetUserCompetitionTeamList");
			reqMessageBody = JsonUtil.serialize(myTeamReq);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("ReqMessageHead", reqMessageHead));
		pairs.add(new BasicNameValuePair("ReqMessageBody", reqMessageBody));
		
		String url = $cnt.getResources().getString(R.string.addressmatch);
		RespMessageHead respHead = null;
		try {
			HttpPost httpPost = new HttpPost(url);
			
			HttpEntity entity = new UrlEncodedFormEntity(pairs, "UTF-8");
			httpPost.setEntity(entity);
			
			HttpClient httpClient = BackendRedirect.route(new DefaultHttpClient());
			httpClient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 15 * 1000);
			httpClient.getParams().setParameter(
					CoreConnectionPNames.SO_TIMEOUT, 15 * 1000);
			HttpResponse httpResp = httpClient.execute(httpPost);
			if(httpResp.getStatusLine().getStatusCode() == 200){
			 respJson = EntityUtils.toString(httpResp.getEntity(), "UTF-8");
			}
			
			respHead = JsonUtil.deserialize(respJson, RespMessageHead.class, null);
			// ERROR_MSG is cleared after any exchange that doesn't throw, even a non-200 one, so
			// an empty message only means no exception occurred.
			MainService.ERROR_MSG = "";
			
		} catch (Exception e) {
			MainService.ERROR_MSG = "网络繁忙，请稍后再试";
			// Returning early here skips the slicing step, so an exception always yields null.
			return null;
		}
		
		if(!(respJson==null || respJson.trim().equals(""))){
			
			if(respJson.contains("[")&&respJson.contains("]")){
				myTeamListJson = respJson.substring(respJson.indexOf("["), respJson.indexOf("]")+1);
			}
		}
		
		return myTeamListJson;
	}
	
	
	/**
	 * 
	* @Title: getMyTeamMember 
	* @Description: 查看战队/足迹圈所有成员信息
	* @param @param $cnt
	* @param @param myTeamMemberReq
	* @param @return
	* @return String
	* @throws
	 */
	public static String getMyTeamMember(Context $cnt, final MyTeamMemberReq myTeamMemberReq) {
		
		// Lists a team's members ("GetSeeGroupUser") using the same slice-and-ERROR_MSG pattern as
		// getMyTeamList: the first JSON array on success, null otherwise.
		String respJson = null;
		String myTeamMemberListJson = null;
		
		String reqMessageHead = null;
		String reqMessageBody = null;
		
		try {
			reqMessageHead = ReqMessageHead.useReqMessageHead("GetSeeGroupUser");
			reqMessageBody = JsonUtil.serialize(myTeamMemberReq);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("ReqMessageHead", reqMessageHead));
		pairs.add(new BasicNameValuePair("ReqMessageBody", reqMessageBody));
		
		
		String url = $cnt.getResources().getString(R.string.addressmatch);
		RespMessageHead respHead = null;
		try {
			HttpPost httpPost = new HttpPost(url);
			
			HttpEntity entity = new UrlEncodedFormEntity(pairs, "UTF-8");
			httpPost.setEntity(entity);
			
			HttpClient httpClient = BackendRedirect.route(new DefaultHttpClient());
			httpClient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 15 * 1000);
			httpClient.getParams().setParameter(
					CoreConnectionPNames.SO_TIMEOUT, 15 * 1000);
			HttpResponse httpResp = httpClient.execute(httpPost);
			if(httpResp.getStatusLine().getStatusCode() == 200){
			 respJson = EntityUtils.toString(httpResp.getEntity(), "UTF-8");
			}
			
			respHead = JsonUtil.deserialize(respJson, RespMessageHead.class, null);
			
			MainService.ERROR_MSG = "";
		} catch (Exception e) {
			MainService.ERROR_MSG = "网络繁忙，请稍后再试";
			// On an exception the method returns null right away and leaves the busy-network
			// message in MainService.ERROR_MSG.
			return null;
		}
		
		if(!(respJson==null || respJson.trim().equals(""))){
			
			if(respJson.contains("[")&&respJson.contains("]")){
				myTeamMemberListJson = respJson.substring(respJson.indexOf("["), respJson.indexOf("]")+1);
			}
		}
		
		return myTeamMemberListJson;
	}
	
	
	
	/**
	 * 
	* @Title: getMyGroupRank 
	* @Description: 查看自己组内排行接口
	* @param @param $cnt:上下文环境
	* @param @param competGroupRankReq
	* @param @return
	* @return String
	* @throws
	 */
	public static String getMyGroupRank(Context $cnt, CompetGroupRankReq competGroupRankReq){
		// Posts rank parameters to the PHP path "CompetitionInfoShow/GetGroupCompetitionRank/"
		// under the lorrero_php base and returns the raw reply. It returns "" if sendPost throws.
		String respJson = "";
		
		String url = $cnt.getResources().getString(R.string.lorrero_php)+"CompetitionInfoShow/GetGroupCompetitionRank/";
		Hashtable<String, String> htparam = new Hashtable<String, String>();
		
		int start = competGroupRankReq.getStartnum();
		int end = competGroupRankReq.getEndnum();
		
		// Numbers are turned into text with +"", which also turns a null object into "null", so
		// these Hashtable puts cannot hit a null value.
		htparam.put("activeid", competGroupRankReq.getActiveid()+"");
		htparam.put("userid", competGroupRankReq.getUserid()+"");
		htparam.put("startnum", start+"");
		htparam.put("endnum", end+"");
		htparam.put("pgroupid", competGroupRankReq.getGroupid()+"");
		// groupname is added only when startnum and endnum are both 0. For example, 0..0 sends
		// groupname, while 0..20 omits it.
		if (start == 0 && end == 0){
			htparam.put("groupname", competGroupRankReq.getGroupname()+"");
			
		}
		
		try {
			respJson = PHPPostURl.sendPost(url, htparam);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		return respJson;
		
	}
	/**
	 * 
	* @Title: getCompeteUserRank 
	* @Description: 查看队内排行
	* @param @param $cnt
	* @param @param competUserRankReq
	* @param @return
	* @return String
	* @throws
	 */
	public static String getCompeteUserRank(Context $cnt, CompeteUserRankReq competUserRankReq) {
		// Fetches the in-team ranking ("GetCompetitionUserRank") and returns the first JSON array
		// in the reply, or null. This method reports through DayDataService.ERROR_MSG rather than
		// MainService.
		String respJson = null;
		String myCompetUserRankJson = null;
		
		String reqMessageHead = null;
		String reqMessageBody = null;
		try {
			reqMessageHead = ReqMessageHead.useReqMessageHead("GetCompetitionUserRank");
			reqMessageBody = JsonUtil.serialize(competUserRankReq);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("ReqMessageHead", reqMessageHead));
		pairs.add(new BasicNameValuePair("ReqMessageBody", reqMessageBody));
		
		String url = $cnt.getResources().getString(R.string.addressmatch);
		RespMessageHead respHead = null;
		try {
			HttpPost httpPost = new HttpPost(url);
			
			HttpEntity entity = new UrlEncodedFormEntity(pairs, "UTF-8");
			httpPost.setEntity(entity);
			
			HttpClient httpClient = BackendRedirect.route(new DefaultHttpClient());
			httpClient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 15 * 1000);
			httpClient.getParams().setParameter(
					CoreConnectionPNames.SO_TIMEOUT, 15 * 1000);
			HttpResponse httpResp = httpClient.execute(httpPost);
			if(httpResp.getStatusLine().getStatusCode() == 200){
			 respJson = EntityUtils.toString(httpResp.getEntity(), "UTF-8");
			}
			
			respHead = JsonUtil.deserialize(respJson, RespMessageHead.class, null);
			
			DayDataService.ERROR_MSG = "";
		} catch (Exception e) {
			DayDataService.ERROR_MSG = "网络繁忙，请稍后再试";
			return null;
		}
		
		if(!(respJson==null || respJson.trim().equals(""))){
			
			if(respJson.contains("[")&&respJson.contains("]")){
				// The slice is printed to stdout as well as returned.
				myCompetUserRankJson = respJson.substring(respJson.indexOf("["), respJson.indexOf("]")+1);
				System.out.println("myCompetUserRankJson------------" + myCompetUserRankJson);
			}
		}
		
		return myCompetUserRankJson;
	}
	
	
	
	/**
	 * 
	* @Title: getCompetGroupUserRank 
	* @Description: 获取战队队员战绩
	* @param @param $cnt
	* @param @param myCompeteGroupUserRankReq
	* @param @return
	* @return String
	* @throws
	 */
	public static String getCompetGroupUserRank(Context $cnt, MyCompeteGroupUserRankReq myCompeteGroupUserRankReq) {
		// Fetches team members' results ("GetGroupCompetitionUserRank"), using the same
		// slice-and-ERROR_MSG handling as getMyTeamList.
		String respJson = null;
		String myCompeteGroupUserRankJson = null;
		
		String reqMessageHead = null;
		String reqMessageBody = null;
		try {
			reqMessageHead = ReqMessageHead.useReqMessageHead("GetGroupCompetitionUserRank");
			reqMessageBody = JsonUtil.serialize(myCompeteGroupUserRankReq);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("ReqMessageHead", reqMessageHead));
		pairs.add(new BasicNameValuePair("ReqMessageBody", reqMessageBody));
		
		String url = $cnt.getResources().getString(R.string.addressmatch);
		RespMessageHead respHead = null;
		try {
			HttpPost httpPost = new HttpPost(url);
			
			HttpEntity entity = new UrlEncodedFormEntity(pairs, "UTF-8");
			httpPost.setEntity(entity);
			
			HttpClient httpClient = BackendRedirect.route(new DefaultHttpClient());
			httpClient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 15 * 1000);
			httpClient.getParams().setParameter(
					CoreConnectionPNames.SO_TIMEOUT, 15 * 1000);
			HttpResponse httpResp = httpClient.execute(httpPost);
			if(httpResp.getStatusLine().getStatusCode() == 200){
			 respJson = EntityUtils.toString(httpResp.getEntity(), "UTF-8");
			}
			
			respHead = JsonUtil.deserialize(respJson, RespMessageHead.class, null);
			
			MainService.ERROR_MSG = "";
		} catch (Exception e) {
			MainService.ERROR_MSG = "网络繁忙，请稍后再试";
			return null;
		}
		
		if(!(respJson==null || respJson.trim().equals(""))){
			
			if(respJson.contains("[")&&respJson.contains("]")){
				myCompeteGroupUserRankJson = respJson.substring(respJson.indexOf("["), respJson.indexOf("]")+1);
			}
		}
		
		return myCompeteGroupUserRankJson;
	}
	
	
	
	/**
	 * 
	* @Title: getMileRecordDetail 
	* @Description: 获取战队/足迹圈 历史记录
	* @param @param $cnt
	* @param @param mileRecordDetailReq
	* @param @return
	* @return String
	* @throws
	 */
	public static String getMileRecordDetail(Context $cnt, MileRecordDetailReq mileRecordDetailReq){
		String respJson = "";
		
		// Posts paging parameters to the PHP path "CompetitionInfoShow/GetGroupDisAndCreInfoList"
		// and returns the raw reply, or "" on an exception.
		String url = $cnt.getString(R.string.lorrero_php)+"CompetitionInfoShow/GetGroupDisAndCreInfoList";
		Hashtable<String, String> htparam = new Hashtable<String, String>();
		
		// getActiveid() and getGroupid() must be non-null, because Hashtable.put throws a
		// NullPointerException on a null value and these puts sit outside the try.
		htparam.put("activeid", mileRecordDetailReq.getActiveid());
		htparam.put("groupid", mileRecordDetailReq.getGroupid());
		htparam.put("startnum", String.valueOf(mileRecordDetailReq.getStartnum()));
		htparam.put("endnum", String.valueOf(mileRecordDetailReq.getEndnum()));
		
		try {
			// Exceptions from sendPost are swallowed silently, leaving the initial "".
			respJson = PHPPostURl.sendPost(url, htparam);
		} catch (Exception e) {
		}
		
		return respJson;
	}
	
	
	
	
	/**
	 * Description 获取自己的活动列表
	 * @param $cnt
	 * @param myTeamReq
	 * @return
	 * @throws
	 */
	public static String getMyAcitveList(Context $cnt, final MyActiveReq myTeamReq) {
		// Sends a GET for the user's activity list to em_url +
		// "/groupList/owerUser/{userid}?startnum=..&endnum=..". The values are read back out of
		// the serialized request. For userid 7, startnum 0 and endnum 10, the URL ends
		// "/groupList/owerUser/7?startnum=0&endnum=10".
		String result = "";
		try {
			String reqMessage = JsonUtil.serialize(myTeamReq);
			JSONObject object = new JSONObject(reqMessage);
			// optInt returns 0 for a missing or non-numeric field, so an absent userid becomes 0
			// in the URL rather than an error.
			int userid = object.optInt("userid");
			int startnum = object.optInt("startnum");
			int endnum = object.optInt("endnum");
			String url = $cnt.getResources().getString(R.string.em_url);
			url += "/groupList/owerUser/"+userid+"?startnum="+startnum+"&endnum="+endnum;
			Log.e("LI", url);
			//保存“进入的是竞赛”，其他的时间记录是进入的步行圈
			enterFlag = true;
			// Logs under the tag "LI" rather than the class TAG.
			Log.e("LI", "竞赛："+enterFlag);
			HttpGet get = new HttpGet(url);
			HttpClient client = BackendRedirect.route(new DefaultHttpClient());
			HttpResponse response = client.execute(get);
			if (response.getStatusLine().getStatusCode() == 200) {
				InputStream inputStream = response.getEntity().getContent();
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(inputStream));
				StringBuilder builder = new StringBuilder();
				String s = reader.readLine();
				while (s != null) {
					builder.append(s);
					s = reader.readLine();
				}
				// The lines read are joined with no separators before being returned, and
				// HttpApi.CASE becomes 1.
				result = builder.toString();
				HttpApi.CASE = 1;
			} else {
				// A non-200 status leaves HttpApi.CASE unchanged, while an exception sets it to
				// -1; in both cases the result is "".
				result = "";
			}
		} catch (Exception e) {
			e.printStackTrace();
			HttpApi.CASE = -1;
		}
		return result;
	}
	
	
	/**
	 * 
	* @Title: getActiveIntroNew 
	* @Description: 新版查询活动介绍接口（接口同时获取竞赛类的中奖信息）
	* @param @param $cnt
	* @param @param activeIntro
	* @param @return
	* @return String
	* @throws
	 */
	public static String getActiveIntroNew(Context $cnt, final ActiveIntroReq activeIntro){
		// Fetches an activity's description ("GetCompetitionDescAndRelief") and returns the
		// checkRespHead output only when the rcode is "0000"; otherwise it returns null.
		String respJson = null;
		String activeIntroJson = null;
		
		String reqMessageHead = null;
		String reqMessageBody = null;
		
		try {
			reqMessageHead = ReqMessageHead.useReqMessageHead("GetCompetitionDescAndRelief");
			reqMessageBody = JsonUtil.serialize(activeIntro);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("ReqMessageHead", reqMessageHead));
		pairs.add(new BasicNameValuePair("ReqMessageBody", reqMessageBody));
		
		String url = $cnt.getResources().getString(R.string.addressmatch);
		RespMessageHead respHead = null;
		try {
			HttpPost httpPost = new HttpPost(url);
			
			HttpEntity entity = new UrlEncodedFormEntity(pairs, "UTF-8");
			httpPost.setEntity(entity);
			
			HttpClient httpClient = BackendRedirect.route(new DefaultHttpClient());
			httpClient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 15 * 1000);
			httpClient.getParams().setParameter(
					CoreConnectionPNames.SO_TIMEOUT, 15 * 1000);
			HttpResponse httpResp = httpClient.execute(httpPost);
			if(httpResp.getStatusLine().getStatusCode() == 200){
			 respJson = EntityUtils.toString(httpResp.getEntity(), "UTF-8");
			}
			
			respHead = JsonUtil.deserialize(respJson, RespMessageHead.class, null);
			
			// The body is passed through checkRespHead first; the rcode test below decides whether
			// this value survives.
			activeIntroJson = MsgUtil.checkRespHead(respJson);
			
			// ERROR_MSG is cleared before the rcode check. A non-"0000" rcode therefore returns
			// null with an empty message, which tells a server refusal apart from a network
			// failure.
			MainService.ERROR_MSG = "";
			// If no head was parsed, respHead is null and getRcode throws a NullPointerException.
			// That lands in the catch block, which sets the busy-network message and returns null.
			if(!"0000".equals(respHead.getRcode())){
				activeIntroJson = null;
			}
			
		} catch (Exception e) {
			MainService.ERROR_MSG = "网络繁忙，请稍后再试";
			activeIntroJson = null;
		}
		
		return activeIntroJson;
	}
	
	
	
	/**
	 * 
	* @Title: getActiveIntro 
	* @Description: 旧版查询竞赛介绍接口
	* @param @param $cnt
	* @param @param activeIntro
	* @param @return
	* @return String
	* @throws
	 */
	public static String getActiveIntro(Context $cnt, final ActiveIntroReq activeIntro){
		// Fetches the competition description with the "GetCompetitionDesc" head and returns the
		// checkRespHead output; the rcode is not consulted.
		String respJson = null;
		String activeIntroJson = null;
		
		String reqMessageHead = null;
		String reqMessageBody = null;
		
		try {
			reqMessageHead = ReqMessageHead.useReqMessageHead("GetCompetitionDesc");
			reqMessageBody = JsonUtil.serialize(activeIntro);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("ReqMessageHead", reqMessageHead));
		pairs.add(new BasicNameValuePair("ReqMessageBody", reqMessageBody));
		
		String url = $cnt.getResources().getString(R.string.addressmatch);
		RespMessageHead respHead = null;
		try {
			HttpPost httpPost = new HttpPost(url);
			
			HttpEntity entity = new UrlEncodedFormEntity(pairs, "UTF-8");
			httpPost.setEntity(entity);
			
			HttpClient httpClient = BackendRedirect.route(new DefaultHttpClient());
			httpClient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 15 * 1000);
			httpClient.getParams().setParameter(
					CoreConnectionPNames.SO_TIMEOUT, 15 * 1000);
			HttpResponse httpResp = httpClient.execute(httpPost);
			if(httpResp.getStatusLine().getStatusCode() == 200){
			 respJson = EntityUtils.toString(httpResp.getEntity(), "UTF-8");
			}
			
			respHead = JsonUtil.deserialize(respJson, RespMessageHead.class, null);
			
			activeIntroJson = MsgUtil.checkRespHead(respJson);
			
			// ERROR_MSG is cleared only when the result is non-empty; otherwise it keeps its
			// previous value.
			if(!(activeIntroJson==null || activeIntroJson.trim().equals(""))){
				MainService.ERROR_MSG = "";
			}
			
		} catch (Exception e) {
			// On an exception activeIntroJson is still null, so null is returned along with the
			// busy-network message.
			MainService.ERROR_MSG = "网络繁忙，请稍后再试";
		}
		
		return activeIntroJson;
	}
	
	
	/**
	 * 
	* @Title: getUserMilePointDetail 
	* @Description: 个人战绩
	* @param @param $cnt
	* @param @param userMileRecordReq
	* @param @return
	* @return String
	* @throws
	 */
	public static String getUserMilePointDetail(Context $cnt, UserMileRecordReq userMileRecordReq){
		// Posts the user's record paging to the PHP path
		// "CompetitionInfoShow/GetUserDisAndCreInfoList" and returns the raw reply, or "" on an
		// exception.
		String respJson = "";
		String url = $cnt.getString(R.string.lorrero_php)+"CompetitionInfoShow/GetUserDisAndCreInfoList";
		Hashtable<String, String> htparam = new Hashtable<String, String>();
		
		// getUserid() and getActiveid() must be non-null; Hashtable.put would throw a
		// NullPointerException outside the try.
		htparam.put("userid", userMileRecordReq.getUserid());
		htparam.put("activeid", userMileRecordReq.getActiveid());
		htparam.put("startnum", String.valueOf(userMileRecordReq.getStartnum()));
		htparam.put("endnum", String.valueOf(userMileRecordReq.getEndnum()));
		
		try {
			respJson = PHPPostURl.sendPost(url, htparam);
		} catch (Exception e) {
		}
		
		return respJson;
	}
	
	
	/**
	 * 
	* @Title: sendhfMsg 
	* @Description: 发送回访
	* @param @return
	* @return boolean
	* @throws
	 */
	public static boolean sendhfMsg(Context $cnt, SendMsgReq msg) {
		// Sends a follow-up message ("SendMessage") and returns true only on rcode "0000". It
		// builds its head with RequestMessageHeadOld rather than ReqMessageHead.
		String respJson = null;
		
		String reqMessageHead = null;

		String reqMessageBody = null;
		
		try {
			// Errors building the head or body are swallowed without a log; the request then goes
			// out with null field values.
			reqMessageHead = RequestMessageHeadOld.useReqMessageHead("SendMessage");
			reqMessageBody = JsonUtil.serialize(msg);
		} catch (Exception e) {
		}
		
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("ReqMessageHead", reqMessageHead));
		pairs.add(new BasicNameValuePair("ReqMessageBody", reqMessageBody));
		
		String url = $cnt.getResources().getString(R.string.addressmatch);
		RespMessageHead respHead = null;
		try {
			HttpPost httpPost = new HttpPost(url);
			
			HttpEntity entity = new UrlEncodedFormEntity(pairs, "UTF-8");
			httpPost.setEntity(entity);
			
			HttpClient httpClient = BackendRedirect.route(new DefaultHttpClient());
			httpClient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 15 * 1000);
			httpClient.getParams().setParameter(
					CoreConnectionPNames.SO_TIMEOUT, 15 * 1000);
			HttpResponse httpResp = httpClient.execute(httpPost);
			if(httpResp.getStatusLine().getStatusCode() == 200){
			 respJson = EntityUtils.toString(httpResp.getEntity(), "UTF-8");
			}
			
			respHead = JsonUtil.deserialize(respJson, RespMessageHead.class, null);
			
			MainService.ERROR_MSG = "";
		} catch (Exception e) {
			MainService.ERROR_MSG = "网络繁忙，请稍后再试";
			// An exception returns false right away and leaves the busy-network message in
			// MainService.ERROR_MSG.
			return false;
		}
		
		return (respHead!=null) ? "0000".equals(respHead.getRcode()) : false;
	}
	
	
	/**
	 * 
	* @Title: sendAcceptChumRequest 
	* @Description: 发送接受好友请求
	* @param @param $cnt
	* @param @param addChum
	* @param @return
	* @return boolean
	* @throws
	 */
	public static boolean sendAcceptChumRequest(Context $cnt, AddFriend addChum) {
		// Accepts a friend request by sending "AddFriend" with the old-style head. Building,
		// sending and parsing share one try, so any failure at any stage yields false.
		String url = $cnt.getResources().getString(R.string.addressmatch);
		String reqFriendHead = null;
		String reqFriendBody = null;

		boolean isAccept = false;
		RespMessageHead resHead = null; 
		String respJson = null;
		
		try {
			reqFriendHead = RequestMessageHeadOld.useReqMessageHead("AddFriend");
			reqFriendBody = JsonUtil.serialize(addChum);
			
			List<NameValuePair> pairs = new ArrayList<NameValuePair>();
			pairs.add(new BasicNameValuePair("ReqMessageHead", reqFriendHead));
			pairs.add(new BasicNameValuePair("ReqMessageBody", reqFriendBody));
			
			HttpPost httpPost = new HttpPost(url);
			
			HttpEntity entity = new UrlEncodedFormEntity(pairs, "UTF-8");
			httpPost.setEntity(entity);
			
			HttpClient httpClient = BackendRedirect.route(new DefaultHttpClient());
			httpClient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 15 * 1000);
			httpClient.getParams().setParameter(
					CoreConnectionPNames.SO_TIMEOUT, 15 * 1000);
			HttpResponse httpResp = httpClient.execute(httpPost);
			if(httpResp.getStatusLine().getStatusCode() == 200){
				respJson = EntityUtils.toString(httpResp.getEntity(), "UTF-8");
			}
			
			resHead = JsonUtil.deserialize(respJson,
					RespMessageHead.class, null);
			
			// Only a parsed head with rcode "0000" gives true.
			if(resHead != null){
				if("0000".equals(resHead.getRcode())){
					isAccept = true;
				} else {
					isAccept = false;
				}
			}else{
				isAccept = false;
			}
		} catch (Exception e) {
			isAccept = false;
			
			e.printStackTrace();
		}
		
		return isAccept;
	}
	
	
	/**
	 * 
	* @Title: sendFriendRequest 
	* @Description: 添加好友
	* @param @param $cnt
	* @param @param addFriend
	* @param @return
	* @return boolean
	* @throws
	 */
	public static boolean sendFriendRequest(Context $cnt, AddFriend addFriend) {
		// Sends "AddFriend" with the old-style head to the same URL as sendAcceptChumRequest; the
		// AddFriend payload is what differs between the two uses. It returns true only on rcode
		// "0000".
		String url = $cnt.getResources().getString(R.string.addressmatch);
		String reqFriendHead = null;
		String reqFriendBody = null;
		
		try {
			reqFriendBody = JsonUtil.serialize(addFriend);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Building the head has its own silent try, so a failure there still sends the request,
		// with a null head field.
		try {
			reqFriendHead = RequestMessageHeadOld.useReqMessageHead("AddFriend");
		} catch (Exception e) {
		}
		
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("ReqMessageHead", reqFriendHead));
		pairs.add(new BasicNameValuePair("ReqMessageBody", reqFriendBody));
		
		String respJson = null;
		RespMessageHead respHead = null;
		
		try {
			HttpPost httpPost = new HttpPost(url);
			
			HttpEntity entity = new UrlEncodedFormEntity(pairs, "UTF-8");
			httpPost.setEntity(entity);
			
			HttpClient httpClient = BackendRedirect.route(new DefaultHttpClient());
			httpClient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 15 * 1000);
			httpClient.getParams().setParameter(
					CoreConnectionPNames.SO_TIMEOUT, 15 * 1000);
			HttpResponse httpResp = httpClient.execute(httpPost);
			if(httpResp.getStatusLine().getStatusCode() == 200){
			 respJson = EntityUtils.toString(httpResp.getEntity(), "UTF-8");
			}
			
			respHead = JsonUtil.deserialize(respJson, RespMessageHead.class, null);
		} catch (Exception e) {}
		
		return (respHead!=null)? "0000".equals(respHead.getRcode()) : false;
	}
	
	
	/**
	 * 
	* @Title: deleteDzhMessage 
	* @Description: 删除兑战号消息
	* @param @return
	* @return boolean
	* @throws
	 */
	public static boolean deleteDzhMessage(Context $cnt, int pmid){
		// Deletes a message by id. The head comes from RequestMessageHeadOld and is built outside
		// any try, so its failures reach the caller.
		String url = $cnt.getResources().getString(R.string.addressmatch);
		
		String reqMessageHead = RequestMessageHeadOld.useReqMessageHead("DeleteMessage");
		// The body is hand-built JSON: pmid 15 gives {"pmid":15}.
		String reqMessageBody = "{\"pmid\":"+pmid+"}";
		
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("ReqMessageHead", reqMessageHead));
		pairs.add(new BasicNameValuePair("ReqMessageBody", reqMessageBody));
		
		String respJson = "";
		RespMessageHead respHead = null;
		
		try {
			HttpPost httpPost = new HttpPost(url);
			
			HttpEntity entity = new UrlEncodedFormEntity(pairs, "UTF-8");
			httpPost.setEntity(entity);
			
			HttpClient httpClient = BackendRedirect.route(new DefaultHttpClient());
			httpClient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 15 * 1000);
			httpClient.getParams().setParameter(
					CoreConnectionPNames.SO_TIMEOUT, 15 * 1000);
			HttpResponse httpResp = httpClient.execute(httpPost);
			if(httpResp.getStatusLine().getStatusCode() == 200){
			 respJson = EntityUtils.toString(httpResp.getEntity(), "UTF-8");
			}
			
			respHead = JsonUtil.deserialize(respJson, RespMessageHead.class, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return (respHead!=null)? "0000".equals(respHead.getRcode()) : false;
		
		
	}
	
	
	/**
	 * 
	* @Title: applyCompetInvite 
	* @Description: 申请加入队伍，获取验证码
	* @param @param $cnt
	* @param @return
	* @return boolean
	* @throws
	 */
	public static boolean applyCompetInvite(Context $cnt, int userid){
		// Asks for a verification code ("RequestApplyVail") with the hand-built body {"userid":N}.
		// It returns true only on "0000", and sets the busy-network message on an exception.
		String url = $cnt.getResources().getString(R.string.addressmatch);
		
		String reqMessageHead = ReqMessageHead.useReqMessageHead("RequestApplyVail");
		String reqMessageBody = "{\"userid\":"+userid+"}";
		
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("ReqMessageHead", reqMessageHead));
		pairs.add(new BasicNameValuePair("ReqMessageBody", reqMessageBody));
		
		String respJson = "";
		RespMessageHead respHead = null;
		
		try {
			HttpPost httpPost = new HttpPost(url);
			
			HttpEntity entity = new UrlEncodedFormEntity(pairs, "UTF-8");
			httpPost.setEntity(entity);
			
			HttpClient httpClient = BackendRedirect.route(new DefaultHttpClient());
			httpClient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 15 * 1000);
			httpClient.getParams().setParameter(
					CoreConnectionPNames.SO_TIMEOUT, 15 * 1000);
			HttpResponse httpResp = httpClient.execute(httpPost);
			if(httpResp.getStatusLine().getStatusCode() == 200){
			 respJson = EntityUtils.toString(httpResp.getEntity(), "UTF-8");
			}
			
			respHead = JsonUtil.deserialize(respJson, RespMessageHead.class, null);
			
			MainService.ERROR_MSG = "";
		} catch (Exception e) {
			e.printStackTrace();
			
			MainService.ERROR_MSG = "网络繁忙，请稍后再试";
			
			return false;
		}
		
		return (respHead!=null)? "0000".equals(respHead.getRcode()) : false;
		
	}
	
	
	/**
	 * 
	* @Title: competeInviteVali 
	* @Description: 竞赛申请验证
	* @param @param $cnt
	* @param @param vali
	* @param @return
	* @return String
	* @throws
	 */
	public static String competeInviteVali(Context $cnt, CompetInviteVali vali){
		// Submits an invitation check ("InviteComtiVali") and returns the rcode as a string, not a
		// boolean.
		String url = $cnt.getResources().getString(R.string.addressmatch);
		
		String reqMessageHead = ReqMessageHead.useReqMessageHead("InviteComtiVali");
		String reqMessageBody = null;
		try {
			reqMessageBody = JsonUtil.serialize(vali);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("ReqMessageHead", reqMessageHead));
		pairs.add(new BasicNameValuePair("ReqMessageBody", reqMessageBody));
		
		
		String respJson = "";
		// "9999" is what returns when the exchange completes but no head is parsed, for example on
		// a non-200 reply.
		String rcode = "9999";
		
		RespMessageHead respHead = null;
		
		try {
			HttpPost httpPost = new HttpPost(url);
			
			HttpEntity entity = new UrlEncodedFormEntity(pairs, "UTF-8");
			httpPost.setEntity(entity);
			
			HttpClient httpClient = BackendRedirect.route(new DefaultHttpClient());
			httpClient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 15 * 1000);
			httpClient.getParams().setParameter(
					CoreConnectionPNames.SO_TIMEOUT, 15 * 1000);
			HttpResponse httpResp = httpClient.execute(httpPost);
			if(httpResp.getStatusLine().getStatusCode() == 200){
			 respJson = EntityUtils.toString(httpResp.getEntity(), "UTF-8");
			}
			
			respHead = JsonUtil.deserialize(respJson, RespMessageHead.class, null);
			
			MainService.ERROR_MSG = "";
		} catch (Exception e) {
			e.printStackTrace();
			MainService.ERROR_MSG = "网络繁忙，请稍后再试";
			// "1101" is the fixed result for an exception, so callers can tell a network failure
			// from any server rcode.
			return "1101";
		}
		
		if(respHead!=null){
			rcode = respHead.getRcode();
		}
		
		return rcode;
	}
	
	
	/**
	 * 
	* @Title: applyCompetAgree 
	* @Description: 申请加入竞赛同意
	* @param @param $cnt
	* @param @param add
	* @param @return
	* @return boolean
	* @throws
	 */
	public static boolean applyCompetAgree(Context $cnt, AddApplyReq add){
		// Accepts an application to join ("RequestApplyAdd") and mirrors the outcome into both
		// MainService.CASE and HttpApi.CASE. Those are 1 on "0000", the numeric rcode for "8806"
		// or "8808", and -1 when no head was parsed.
		String url = $cnt.getResources().getString(R.string.addressmatch);
		
		String reqMessageHead = ReqMessageHead.useReqMessageHead("RequestApplyAdd");
		String reqMessageBody = null;
		try {
			reqMessageBody = JsonUtil.serialize(add);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("ReqMessageHead", reqMessageHead));
		pairs.add(new BasicNameValuePair("ReqMessageBody", reqMessageBody));
		
		
		String respJson = "";
		
		RespMessageHead respHead = null;
		
		boolean isApply = false;
		
		try {
			HttpPost httpPost = new HttpPost(url);
			
			HttpEntity entity = new UrlEncodedFormEntity(pairs, "UTF-8");
			httpPost.setEntity(entity);
			
			HttpClient httpClient = BackendRedirect.route(new DefaultHttpClient());
			httpClient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 15 * 1000);
			httpClient.getParams().setParameter(
					CoreConnectionPNames.SO_TIMEOUT, 15 * 1000);
			HttpResponse httpResp = httpClient.execute(httpPost);
			if(httpResp.getStatusLine().getStatusCode() == 200){
			 respJson = EntityUtils.toString(httpResp.getEntity(), "UTF-8");
			}
			
			respHead = JsonUtil.deserialize(respJson, RespMessageHead.class, null);
			
			MainService.ERROR_MSG = "";
		} catch (Exception e) {
			e.printStackTrace();
			MainService.ERROR_MSG = "网络繁忙，请稍后再试";
			// An exception returns false before the CASE fields are touched, so they keep their
			// earlier values.
			return false;
		}
		
		if(respHead!=null){
			if("0000".equals(respHead.getRcode())){
				isApply = true;
				MainService.CASE = 1;
				HttpApi.CASE = 1;
			}else if("8806".equals(respHead.getRcode()) || "8808".equals(respHead.getRcode())){
				isApply = false;
				MainService.CASE = Integer.valueOf(respHead.getRcode());
				HttpApi.CASE = Integer.valueOf(respHead.getRcode());
			}else{
				isApply = false;
			}
			
		}else{
			MainService.CASE = -1;
			HttpApi.CASE = -1;
		}
		
		return isApply;
	}
	
	
	/**
	 * 
	* @Title: sendCompetInvMsg 
	* @Description: 发送邀请消息
	* @param @param $cnt
	* @param @param req
	* @param @return
	* @return boolean
	* @throws
	 */
	public static boolean sendCompetInvMsg(Context $cnt, SendCompetInvReq req){
		// Sends a competition invitation ("InviteUserMessage") and returns true only on rcode
		// "0000". Exceptions are printed and end as false.
		String url = $cnt.getResources().getString(R.string.addressmatch);
		
		String reqMessageHead = null;
		String reqMessageBody = null;
		
		try {
			reqMessageHead = ReqMessageHead.useReqMessageHead("InviteUserMessage");
			// The debug logs use the tags "GetCompetInv head" and "GetCompetInv Body", so this
			// call's lines appear under those names.
			Log.d("GetCompetInv head", reqMessageHead);
			reqMessageBody = JsonUtil.serialize(req);
			Log.d("GetCompetInv Body", reqMessageBody);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("ReqMessageHead", reqMessageHead));
		pairs.add(new BasicNameValuePair("ReqMessageBody", reqMessageBody));
		
		
		String respJson = "";
		
		RespMessageHead respHead = null;
		
		
		try {
			HttpPost httpPost = new HttpPost(url);
			
			HttpEntity entity = new UrlEncodedFormEntity(pairs, "UTF-8");
			httpPost.setEntity(entity);
			
			HttpClient httpClient = BackendRedirect.route(new DefaultHttpClient());
			httpClient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 15 * 1000);
			httpClient.getParams().setParameter(
					CoreConnectionPNames.SO_TIMEOUT, 15 * 1000);
			HttpResponse httpResp = httpClient.execute(httpPost);
			if(httpResp.getStatusLine().getStatusCode() == 200){
			 respJson = EntityUtils.toString(httpResp.getEntity(), "UTF-8");
			}
			
			respHead = JsonUtil.deserialize(respJson, RespMessageHead.class, null);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return (respHead!=null) ? "0000".equals(respHead.getRcode()) : false;
	}
	
	
	
	/**
	 * 
	* @Title: modifyFriendRemark 
	* @Description: 修改好友备注
	* @param @param $cnt
	* @param @param remark_req
	* @param @return
	* @return boolean
	* @throws
	 */
	public static boolean modifyFriendRemark(Context $cnt, UpdateRemarkReq remark_req){
		// Updates a friend's remark ("UpdateModRemark") and returns true only on "0000". On an
		// exception it returns false with the busy-network message set.
		String url = $cnt.getResources().getString(R.string.addressmatch);
		
		String reqMessageHead = null;
		String reqMessageBody = null;
		
		try {
			reqMessageHead = ReqMessageHead.useReqMessageHead("UpdateModRemark");
			reqMessageBody = JsonUtil.serialize(remark_req);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("ReqMessageHead", reqMessageHead));
		pairs.add(new BasicNameValuePair("ReqMessageBody", reqMessageBody));

		
		String respJson = "";
		RespMessageHead respHead = null;
		
		try {
			HttpPost httpPost = new HttpPost(url);
			
			HttpEntity entity = new UrlEncodedFormEntity(pairs, "UTF-8");
			httpPost.setEntity(entity);
			
			HttpClient httpClient = BackendRedirect.route(new DefaultHttpClient());
			httpClient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 15 * 1000);
			httpClient.getParams().setParameter(
					CoreConnectionPNames.SO_TIMEOUT, 15 * 1000);
			HttpResponse httpResp = httpClient.execute(httpPost);
			if(httpResp.getStatusLine().getStatusCode() == 200){
			 respJson = EntityUtils.toString(httpResp.getEntity(), "UTF-8");
			}
			
			respHead = JsonUtil.deserialize(respJson, RespMessageHead.class, null);
			
			MainService.ERROR_MSG = "";
		} catch (Exception e) {
			e.printStackTrace();
			MainService.ERROR_MSG = "网络繁忙，请稍后再试";
			return false;
		}
		
		return (respHead!=null)? "0000".equals(respHead.getRcode()) : false;
	}
	
	
	
	/**
	 * 
	* @Title: getUserInfo 
	* @Description: 获取用户详细信息
	* @param @param $cnt
	* @param @param userid
	* @param @return
	* @return String
	* @throws
	 */
	public static String getUserInfo(Context $cnt, int userid){
		// Fetches a user's details from settingurl with the "GetUserInfo" head and the hand-built
		// body {"userid":N}. It returns the raw body with no rcode check: "" on a non-200 reply,
		// and null with HttpApi.CASE 101 on an exception.
		String url = $cnt.getResources().getString(R.string.settingurl);
		
		String reqMessageHead = null;
		String reqMessageBody ="{\"userid\":"+userid+"}";
		try {
			reqMessageHead = ReqMessageHead.useReqMessageHead("GetUserInfo");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("ReqMessageHead", reqMessageHead));
		pairs.add(new BasicNameValuePair("ReqMessageBody", reqMessageBody));

		String respJson = "";
		try {
			HttpPost httpPost = new HttpPost(url);
			
			HttpEntity entity = new UrlEncodedFormEntity(pairs, "UTF-8");
			httpPost.setEntity(entity);
			
			HttpClient httpClient = BackendRedirect.route(new DefaultHttpClient());
			httpClient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 15 * 1000);
			httpClient.getParams().setParameter(
					CoreConnectionPNames.SO_TIMEOUT, 15 * 1000);
			HttpResponse httpResp = httpClient.execute(httpPost);
			if(httpResp.getStatusLine().getStatusCode() == 200){
			 respJson = EntityUtils.toString(httpResp.getEntity(), "UTF-8");				
			}
			
			// ERROR_MSG is cleared on any completed exchange, but the catch block below does not
			// set it.
			MainService.ERROR_MSG = "";
		} catch (Exception e) {
			e.printStackTrace();
			respJson = null;
			HttpApi.CASE = 101;
		}
		
		return respJson;
	}
	
	/**
	 * 
	* @Title: deleteFriend 
	* @Description: 删除好友
	* @param @param $cnt
	* @param @param req
	* @param @return
	* @return boolean
	* @throws
	 */
	public static boolean deleteFriend(Context $cnt, final DeleteFriendReq req) {
		// Deletes a friend ("DeleteFriend"). Every return sits inside the try, and only a parsed
		// head with rcode "0000" gives true.
		String url = $cnt.getResources().getString(R.string.addressmatch);
		
		String reqMessageHead = null;
		String reqMessageBody = null;
		try {
			reqMessageHead = ReqMessageHead.useReqMessageHead("DeleteFriend");
			reqMessageBody = JsonUtil.serialize(req);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("ReqMessageHead", reqMessageHead));
		pairs.add(new BasicNameValuePair("ReqMessageBody", reqMessageBody));

		
		String respJson = "";
		RespMessageHead respHead = null;
		
		try {
			HttpPost httpPost = new HttpPost(url);
			
			HttpEntity entity = new UrlEncodedFormEntity(pairs, "UTF-8");
			httpPost.setEntity(entity);
			
			HttpClient httpClient = BackendRedirect.route(new DefaultHttpClient());
			httpClient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 15 * 1000);
			httpClient.getParams().setParameter(
					CoreConnectionPNames.SO_TIMEOUT, 15 * 1000);
			HttpResponse httpResp = httpClient.execute(httpPost);
			if(httpResp.getStatusLine().getStatusCode() == 200){
			 respJson = EntityUtils.toString(httpResp.getEntity(), "UTF-8");
			}
			
			respHead = JsonUtil.deserialize(respJson, RespMessageHead.class, null);
			
			// ERROR_MSG is cleared before the result is decided, so a false return with an empty
			// message means the server refused rather than the network failing.
			MainService.ERROR_MSG = "";
			
			if(respHead!=null){
				if("0000".equals(respHead.getRcode())){
					System.out.println("服务器请求删除成功--------------");
					return true;
				}else{
					return false;
				}
			}else{
				return false;
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			
			MainService.ERROR_MSG = "网络繁忙，请稍后再试";
			
			return false;
		}
		
		
	}
	
	
	
	
	/**
	 * 
	* @Title: weightNetWork 
	* @Description: 体重接口请求
	* @param @param $cnt:上下文环境
	* @param @param req:请求实体
	* @param @param commond:请求命令如：saveWeightData（上传体重）
	* 						getWeightData(同步体重)
	* @param @return
	* @return String
	* @throws
	 */
	public static String weightNetWork(Context $cnt, Object req, String commond){
		// Sends weight data with the second envelope style: a "commond" field naming the action,
		// plus ReqMessageBody, posted to weight_url. It returns the body on 200, "" on any other
		// status, and null on an exception.
		String url = $cnt.getResources().getString(R.string.weight_url);
		String reqMessageBody = null;
		
		String respJson = "";
		
		try {
			reqMessageBody = JsonUtil.serialize(req);
			// Renames the serialized keys "bMR" and "bMI" to "BMR" and "BMI". The quotes in the
			// patterns mean only exact quoted tokens match, so a field named "bMRx" is left as is.
			reqMessageBody = reqMessageBody.replaceAll("\"bMR\"", "\"BMR\"");
			reqMessageBody = reqMessageBody.replaceAll("\"bMI\"", "\"BMI\"");
			Log.v("TAG", "执行到网络请求=================="+reqMessageBody);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("commond", commond));
		pairs.add(new BasicNameValuePair("ReqMessageBody", reqMessageBody));
		
		try {
			HttpPost httpPost = new HttpPost(url);
			
			HttpEntity entity = new UrlEncodedFormEntity(pairs, "UTF-8");
			httpPost.setEntity(entity);
			
			HttpClient httpClient = BackendRedirect.route(new DefaultHttpClient());
			httpClient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 15 * 1000);
			httpClient.getParams().setParameter(
					CoreConnectionPNames.SO_TIMEOUT, 15 * 1000);
			HttpResponse httpResp = httpClient.execute(httpPost);
			if(httpResp.getStatusLine().getStatusCode() == 200){
			 respJson = EntityUtils.toString(httpResp.getEntity(), "UTF-8");
			}
			
			// CASE becomes 200 whenever the exchange finishes without throwing, even on a non-200
			// status; a non-200 status shows only as the "" result.
			HttpApi.CASE = 200;
			
		} catch (Exception e) {
			e.printStackTrace();
			HttpApi.CASE = 101;
			respJson = null;
			
			MainService.ERROR_MSG = "网络繁忙，请稍后再试";
		}
		
		return respJson;
	}
	
	
	/**
	 * 
	* @Title: jbqNetWork 
	* @Description: 警报器网络请求
	* @param @param req:请求实体
	* @param @param commond:请求命令如：useRecordReminderLog （用药记录上传）
	* 						checkUserUseCase(查询方案列表)
	* 						uploadUseCase（上传计划任务）
	* 						getUseCase（同步计划任务）
	* 						getReminderData（同步闹钟任务）
	* 						uploadReminderData（上传闹钟任务）
	* @param @return
	* @return String
	* @throws
	 */
	public static String jbqNetWork(Context $cnt, Object req, String commond){
		// Sends alarm and reminder data to uploadjbq using the commond-plus-body envelope. It logs
		// the body at debug level for "recipeDataUpload" and at info level for every other
		// command.
		String url = $cnt.getResources().getString(R.string.uploadjbq);
		String reqMessageBody = null;
		
		String respJson = "";
		
		try {
			reqMessageBody = JsonUtil.serialize(req);
			if("recipeDataUpload".equals(commond)) {
				LogHelper.d(TAG, "reqMessageBody = " + reqMessageBody);
			} else {
				LogHelper.i(TAG, "reqMessageBody = " + reqMessageBody);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("commond", commond));
		pairs.add(new BasicNameValuePair("ReqMessageBody", reqMessageBody));
		
		try {
			HttpPost httpPost = new HttpPost(url);
			
			HttpEntity entity = new UrlEncodedFormEntity(pairs, "UTF-8");
			httpPost.setEntity(entity);
			
			HttpClient httpClient = BackendRedirect.route(new DefaultHttpClient());
			httpClient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 15 * 1000);
			httpClient.getParams().setParameter(
					CoreConnectionPNames.SO_TIMEOUT, 15 * 1000);
			HttpResponse httpResp = httpClient.execute(httpPost);
			// The status is captured once so it can be both logged (for recipeDataUpload) and
			// tested.
			final int statusCode = httpResp.getStatusLine().getStatusCode();
			if("recipeDataUpload".equals(commond)) {
				LogHelper.d(TAG, "处方请求返回 statusCode = " + statusCode);
			}
			if(statusCode == 200){
			 respJson = EntityUtils.toString(httpResp.getEntity(), "UTF-8");
			}
			
			// As in weightNetWork, CASE 200 only means no exception occurred; the HTTP status is
			// not reflected in it.
			HttpApi.CASE = 200;
			
		} catch (Exception e) {
			e.printStackTrace();
			HttpApi.CASE = 101;
			respJson = null;
			
			MainService.ERROR_MSG = "网络繁忙，请稍后再试";
		}
		
		return respJson;
	}
	
	
	
	/**
	 * 
	* @Title: netWork 
	* @Description: 鞋子接口请求
	* @param @param url:请求地址
	* @param @param req：请求实体
	* @param @param commond：指令
	* @param @return
	* @return String
	* @throws
	 */
	public static String netWork(String url, Object req, String commond){

		// Uses the commond-plus-body envelope with a URL supplied by the caller, so it needs no
		// Context. Its CASE and ERROR_MSG handling matches weightNetWork.
		String reqMessageBody = null;
		String respJson = "";
		
		try {
			reqMessageBody = JsonUtil.serialize(req);
		} catch (Exception e) {
			e.printStackTrace();
		}
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("commond", commond));
		pairs.add(new BasicNameValuePair("ReqMessageBody", reqMessageBody));
		
		
		try {
			HttpPost httpPost = new HttpPost(url);
			
			HttpEntity entity = new UrlEncodedFormEntity(pairs, "UTF-8");
			httpPost.setEntity(entity);
			
			HttpClient httpClient = BackendRedirect.route(new DefaultHttpClient());
			httpClient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 15 * 1000);
			httpClient.getParams().setParameter(
					CoreConnectionPNames.SO_TIMEOUT, 15 * 1000);
			HttpResponse httpResp = httpClient.execute(httpPost);
			int statu=httpResp.getStatusLine().getStatusCode();
			if(statu == 200){
			 respJson = EntityUtils.toString(httpResp.getEntity(), "UTF-8");
			 
			}
		
			HttpApi.CASE = 200;
			
		} catch (Exception e) {
			e.printStackTrace();
			HttpApi.CASE = 101;
			respJson = null;
			
			MainService.ERROR_MSG = "网络繁忙，请稍后再试";
		}
		
		return respJson;
	}
	
	
	
	/**
	 * 
	* @Title: PWNetWork 
	* @Description: 血压接口请求
	* @param $cnt
	* @param req
	* @param commond
	* @return
	* @return String
	* @throws
	 */
	public static String PWNetWork(Context $cnt, Object req, String commond){
		// Sends blood pressure data to blood_url. HttpApi.CASE becomes 200 only on HTTP 200; any
		// other status returns "" and leaves CASE unchanged, and an exception gives -1 and null
		// without a stack trace.
		String url = $cnt.getResources().getString(R.string.blood_url);
		
		String reqMessageBody = null;
		
		String respJson = "";
		
		try {
			reqMessageBody = JsonUtil.serialize(req);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("commond", commond));
		pairs.add(new BasicNameValuePair("ReqMessageBody", reqMessageBody));
		try {
			HttpPost httpPost = new HttpPost(url);
			
			HttpEntity entity = new UrlEncodedFormEntity(pairs, "UTF-8");
			httpPost.setEntity(entity);
			
			HttpClient httpClient = BackendRedirect.route(new DefaultHttpClient());
			httpClient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 15 * 1000);
			httpClient.getParams().setParameter(
					CoreConnectionPNames.SO_TIMEOUT, 15 * 1000);
			HttpResponse httpResp = httpClient.execute(httpPost);
			if(httpResp.getStatusLine().getStatusCode() == 200){
			 respJson = EntityUtils.toString(httpResp.getEntity(), "UTF-8");
			 HttpApi.CASE = 200;
			}
			
		} catch (Exception e) {
			
			HttpApi.CASE = -1;
			respJson = null;
			
		}
		
		return respJson;
	}
	
	
	/**
	 * 
	* @Title: SWNetWork 
	* @Description: 体温联网操作
	* @param req
	* @param commond
	* @return String
	* @throws
	 */
	public static String SWNetWork(Context $cnt,Object req, String commond){
		// Posts to glucose_url with the commond-plus-body envelope. HttpApi.CASE is 200 on HTTP
		// 200 and -1 on any other status or on an exception; an exception also returns null.
		String url = $cnt.getResources().getString(R.string.glucose_url);
		String reqMessageBody = null;
		
		String respJson = "";
		
		try {
			reqMessageBody = JsonUtil.serialize(req);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("commond", commond));
		pairs.add(new BasicNameValuePair("ReqMessageBody", reqMessageBody));
		try {
			HttpPost httpPost = new HttpPost(url);
			
			HttpEntity entity = new UrlEncodedFormEntity(pairs, "UTF-8");
			httpPost.setEntity(entity);
			
			HttpClient httpClient = BackendRedirect.route(new DefaultHttpClient());
			httpClient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 15 * 1000);
			httpClient.getParams().setParameter(
					CoreConnectionPNames.SO_TIMEOUT, 15 * 1000);

			HttpResponse httpResp = httpClient.execute(httpPost);
			if(httpResp.getStatusLine().getStatusCode() == 200){
			 respJson = EntityUtils.toString(httpResp.getEntity(), "UTF-8");
			 HttpApi.CASE = 200;
			}else{
				HttpApi.CASE = -1;
			}
			
		} catch (Exception e) {
			HttpApi.CASE = -1;
			respJson = null;
		}
		return respJson;
	}
	
	
	/**
	 * 
	* @Title: articleComment 
	* @Description: 评论文章，服务器返回succeed表示成功
	* @param @param userid
	* @param @param userName
	* @param @param content
	* @param @param ip
	* @param @param url
	* @param @return
	* @return boolean
	* @throws
	 */
	public static boolean articleComment(int userid, String userName, String content, String ip, String url){
		
		// Posts a comment to the article URL itself, after extracting the fid and aid values from
		// its path. It returns true only when the reply body is exactly "succeed".
		boolean result = false;
		
		// For a path ending "/fid/12/arid/34", fidindex points at "/fid/" (5 characters) and
		// aidindex at "/arid/" (6 characters). That gives fid "12" and aid "34".
		int fidindex = url.indexOf("/fid/");
		int aidindex = url.indexOf("/arid/");
		
		if(fidindex ==-1 || aidindex == -1){
			return false;
		}
		
		// These checks require at least one character after each marker. A URL ending in "/arid/"
		// has aidindex + 6 equal to its length and is rejected.
		if(!(fidindex+5<=url.length()-1 && aidindex<=url.length()-1 && aidindex+6<=url.length()-1)){
			return false;
		}
		
		String fid = url.substring(fidindex+5, aidindex);
		String aid = url.substring(aidindex+6);
		HttpClient httpClient = null;
		
		// An empty segment, as in "/fid//arid/9", gives fid "", and the method returns false
		// without sending anything.
		if("".equals(fid) || "".equals(aid )){
			return false;
		}
		
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("uid", String.valueOf(userid)));
		pairs.add(new BasicNameValuePair("username", userName));
		pairs.add(new BasicNameValuePair("aid", aid));
		pairs.add(new BasicNameValuePair("fid", fid));
		pairs.add(new BasicNameValuePair("content", content));
		pairs.add(new BasicNameValuePair("ip", ip));
		
		
		HttpPost httpPost = new HttpPost(url);
		
		try {
			HttpEntity entity = new UrlEncodedFormEntity(pairs, "UTF-8");
			httpPost.setEntity(entity);
			
			httpClient = BackendRedirect.route(new DefaultHttpClient());
			httpClient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 15 * 1000);
			httpClient.getParams().setParameter(
					CoreConnectionPNames.SO_TIMEOUT, 15 * 1000);
			
			HttpResponse httpResp = httpClient.execute(httpPost);
			int statusCode = httpResp.getStatusLine().getStatusCode();
			if(statusCode == 200){
				String resp = EntityUtils.toString(httpResp.getEntity(), "UTF-8");
				// The comparison is exact and case-sensitive, and the body is not trimmed, so
				// "succeed\n" counts as failure.
				if("succeed".equals(resp)){
					result = true;
				}else{
					result = false;
				}
			}else{
				result = false;
			}
		} catch (Exception e) {
			result = false;
		}
		
		return result;
	}
	
	
	/**
	 * 
	* @Title: getNearbyFriend 
	* @Description: 获取附近的人
	* @param @param $cnt
	* @param @param req
	* @param @return
	* @return String
	* @throws
	 */
	public static String getNearbyFriend(Context $cnt, final MyNearbyFriendReq req) {
		
		// Finds nearby users ("GetSearchNearName") and returns the first JSON array in the reply.
		// When there is none, or the exchange fails, it returns "" rather than null, unlike the
		// other search methods.
		String url = $cnt.getResources().getString(R.string.addressmatch);
		String respJson = null;
		String respjson = "";
		
		String reqMessageHead = null;
		String reqMessageBody = null;
		
		try {
			reqMessageHead = ReqMessageHead.useReqMessageHead("GetSearchNearName");
			Log.d("GetNearbyFriend head..", reqMessageHead);
			reqMessageBody = JsonUtil.serialize(req);
			Log.d("GetNearbyFriend Body..", reqMessageBody);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("ReqMessageHead", reqMessageHead));
		pairs.add(new BasicNameValuePair("ReqMessageBody", reqMessageBody));
		
		RespMessageHead respHead = null;
		try {
			HttpPost httpPost = new HttpPost(url);
			
			HttpEntity entity = new UrlEncodedFormEntity(pairs, "UTF-8");
			httpPost.setEntity(entity);
			
			HttpClient httpClient = BackendRedirect.route(new DefaultHttpClient());
			httpClient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 15 * 1000);
			httpClient.getParams().setParameter(
					CoreConnectionPNames.SO_TIMEOUT, 15 * 1000);
			HttpResponse httpResp = httpClient.execute(httpPost);
			if(httpResp.getStatusLine().getStatusCode() == 200){
			 respJson = EntityUtils.toString(httpResp.getEntity(), "UTF-8");
			}
			
			respHead = JsonUtil.deserialize(respJson, RespMessageHead.class, null);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if(!(respJson==null || respJson.trim().equals(""))){
			
			if(respJson.contains("[")&&respJson.contains("]")){
				// The slice runs from the first '[' to the first ']', inclusive of both.
				respjson = respJson.substring(respJson.indexOf("["), respJson.indexOf("]")+1);
			}
			
		}
		
		return respjson;
	}
	
	
	/**
	 * 
	* @Title: getInsertCityInfo 
	* @Description: 上传当前城市信息到后台
	* @param @param $cnt 上下文环境
	* @param @param req1 城市信息
	* @param @return  true or false
	* @return Boolean
	* @throws
	 */
	
	public static Boolean getInsertCityInfo(Context $cnt,  ScityDB req1){
		
		// Uploads the current city record ("InsertCityInfo") to loginurl. It returns Boolean.TRUE
		// on rcode "0000" and Boolean.FALSE in every other case, including exceptions, so the
		// boxed result is never null.
		String url = $cnt.getResources().getString(R.string.loginurl);
		String reqMessageHead = null;
		String reqMessageBody = null;
		
		try {
			reqMessageHead = ReqMessageHead.useReqMessageHead("InsertCityInfo");
			reqMessageBody = JsonUtil.serialize(req1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("ReqMessageHead", reqMessageHead));
		pairs.add(new BasicNameValuePair("ReqMessageBody", reqMessageBody));
		
		String respJson = "";
		RespMessageHead respHead = null;
		
		try {
			HttpPost httpPost = new HttpPost(url);
			
			HttpEntity entity = new UrlEncodedFormEntity(pairs, "UTF-8");
			httpPost.setEntity(entity);
			
			HttpClient httpClient = BackendRedirect.route(new DefaultHttpClient());
			httpClient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 15 * 1000);
			httpClient.getParams().setParameter(
					CoreConnectionPNames.SO_TIMEOUT, 15 * 1000);
			HttpResponse httpResp = httpClient.execute(httpPost);
			if(httpResp.getStatusLine().getStatusCode() == 200){
				respJson = EntityUtils.toString(httpResp.getEntity(), "UTF-8");
			}
			
			respHead = JsonUtil.deserialize(respJson, RespMessageHead.class, null);
			
			// ERROR_MSG is cleared on a completed exchange; the catch block below only prints the
			// stack trace and leaves it as it was.
			MainService.ERROR_MSG = "";
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		Boolean i;
		if(respHead!=null){
			if("0000".equals(respHead.getRcode())){
				i=true;
			}else{
				i=false;
			}
		}else{
			i=false;
		}
		return i;
	}
	
	
	/**
	 * 
	* @Title: getMessageCompeteInfo 
	* @Description: 通过字符串userId查询所关联的竞赛信息，在此方法中直接请求后台接口
	* @param @param $cnt上下文对象
	* @param @param str  用户id
	* @param @return  竞赛信息
	* @return String
	* @throws
	 */
		public static String getMessageCompeteInfo(Context $cnt, String str) {
		   	// The id is appended to the PHP path and also sent as "uid". For str "12", the path
		   	// ends "CompetitionInfoShow/GetCompetitionInfo/12" with uid=12; string concatenation
		   	// turns a null id into "null".
		   	String url =$cnt.getString(R.string.lorrero_php)+ "CompetitionInfoShow/GetCompetitionInfo/"+str;  
			Hashtable<String, String> htparam = new Hashtable<String, String>();
			htparam.put("uid", str+"");
			String nsstatus="";
			try {
				// Exceptions are swallowed silently, so the caller gets "".
				nsstatus = PHPPostURl.sendPost(url, htparam);
			}catch (Exception e) {
			}
		return nsstatus;
	}
		
		/**
		 * 
		* @Title: GetmyCircle 
		* @Description: 我的圈子
		* @param @param $cnt
		* @param @param userid
		* @param @return
		* @return String
		* @throws
		 */
		public static String GetmyCircle(Context $cnt, String userid) {
			
		   	// Posts the user id to "Groups/GetMygroups" and returns the raw reply, or "" if
		   	// sendPost throws.
		   	String url =$cnt.getResources().getString(R.string.lorrero_php)+ "Groups/GetMygroups";  
			Hashtable<String, String> htparam = new Hashtable<String, String>();
			
			// The ""+ prefix turns a null userid into "null", so Hashtable.put cannot throw here.
			htparam.put("userid", ""+userid);
			String nsStatus="";
			try {
				nsStatus = PHPPostURl.sendPost(url, htparam);
			}catch (Exception e) {
				e.printStackTrace();
			}
		return nsStatus;
	}
	
		/**
		 * 
		* @Title: GetActive 
		* @Description: 周冠军和自己最佳排名
		* @param @param $cnt
		* @param @param url
		* @param @return
		* @return String
		* @throws
		 */
		
		public static String GetActive(Context $cnt, String url) {
			// The caller supplies the whole URL, and an empty parameter table is posted with it;
			// the result is the raw reply or "".
			String nsstatus="";

			try {
				Hashtable<String, String> htparam = new Hashtable<String, String>();
				nsstatus = PHPPostURl.sendPost(url, htparam);
			}catch (Exception e) {
				e.printStackTrace();
			}
		return nsstatus;
	}
		
		/**
		 * 
		* @Title: GetCompetionCircle 
		* @Description: 获取圈详情
		* @param @param $cnt
		* @param @param groupid
		* @param @param type
		* @param @return
		* @return String
		* @throws
		 */
		
		public static String GetCompetionCircle(Context $cnt, String groupid,String type) {
			
		   	// Posts groupid and type to "Groups/groupCard". Both must be non-null, because
		   	// Hashtable.put runs outside the try.
		   	String url =$cnt.getResources().getString(R.string.lorrero_php)+ "Groups/groupCard"; 
		   	Hashtable<String, String> htparam = new Hashtable<String, String>();
			htparam.put("groupid", groupid);
			htparam.put("type", type);
			
			String nsstatus="";
			try {
				nsstatus = PHPPostURl.sendPost(url, htparam);
			}catch (Exception e) {
				e.printStackTrace();
			}
		return nsstatus;
	}
		
		
		
		/**
		 * 
		* @Title: uploadErrorMsg 
		* @Description: 上传异常信息
		* @param @param $cnt
		* @param @param htparam
		* @param @return
		* @return String
		* @throws
		 */
		public static String uploadErrorMsg(Context $cnt, Hashtable<String, String> htparam){
			// Posts a caller-built table to "Abnormal/Abnormal/". The table's contents are sent
			// exactly as given, and the result is the raw reply or "".
			String url =$cnt.getString(R.string.lorrero_php)+ "Abnormal/Abnormal/";
		   	
			String nsstatus="";
			try {
				nsstatus = PHPPostURl.sendPost(url, htparam);
			}catch (Exception e) {
				e.printStackTrace();
			}
		
	return nsstatus;
		}
		
		
		
		public static String getServerDataFromPhp(Context $cnt, String head, Hashtable<String, String> htparam) {
		   	// A generic CompetitionInfoShow call in which head names the action segment. For head
		   	// "GetGroupCompetitionRank" the URL becomes the lorrero_php base +
		   	// "CompetitionInfoShow/GetGroupCompetitionRank/".
		   	String url =$cnt.getString(R.string.lorrero_php)+ "CompetitionInfoShow/"+head+"/";  
			
			String nsstatus="";
			try {
				nsstatus = PHPPostURl.sendPost(url, htparam);
			}catch (Exception e) {
				e.printStackTrace();
			}
		return nsstatus;
	}
		
		
		public static String GetChildrenDivDision(Context $cnt, String groupid) {
			
		   	// Posts groupid to "Groups/GetNextlevel"; groupid must be non-null for the Hashtable.
		   	String url =$cnt.getResources().getString(R.string.lorrero_php)+"Groups/GetNextlevel";
		   	Hashtable<String, String> htparam = new Hashtable<String, String>();
			htparam.put("groupid", groupid);
			
			
			String nsstatus="";
			try {
				nsstatus = PHPPostURl.sendPost(url, htparam);
			}catch (Exception e) {
				e.printStackTrace();
			}
		return nsstatus;
	}
		
		
		public static String GetChildrenDivDision1(Context $cnt, String groupid, String activeid, int page) {
			
		   	// Posts to the same "Groups/GetNextlevel" endpoint as GetChildrenDivDision, adding
		   	// page (so 2 becomes "2") and activeid; groupid and activeid must be non-null.
		   	String url =$cnt.getResources().getString(R.string.lorrero_php)+"Groups/GetNextlevel";
		   	Hashtable<String, String> htparam = new Hashtable<String, String>();
			htparam.put("groupid", groupid);
			htparam.put("page", page+"");
			htparam.put("activeid", activeid);
			
			
			String nsstatus="";
			try {
				nsstatus = PHPPostURl.sendPost(url, htparam);
			}catch (Exception e) {
				e.printStackTrace();
			}
		return nsstatus;
	}
		
		
		
		public static String getCardMemberNumber(Context $cnt, String groupid, String type,String page) {
			
		   	// Posts a group member query to "Groups/getUserInGroup". The userid comes from the
		   	// LoginUser singleton, and the ""+ prefixes turn null arguments into "null".
		   	String url =$cnt.getResources().getString(R.string.lorrero_php)+"Groups/getUserInGroup";
		   	Hashtable<String, String> htparam = new Hashtable<String, String>();
			htparam.put("groupid", ""+groupid);
			htparam.put("userid", ""+LoginUser.getInstance($cnt).getUserid());
			htparam.put("type", ""+type);
			htparam.put("page", ""+page);
			
			
			String nsstatus="";
			try {
				nsstatus = PHPPostURl.sendPost(url, htparam);
			}catch (Exception e) {
				e.printStackTrace();
			}
		return nsstatus;
	}
		
		
		public static String getCompetdMemberNumber(Context $cnt, int activeid, int page) {
			
		   	// Posts activeid and page to "Competition/getActiveUser"; because both are ints, the
		   	// Hashtable values can never be null.
		   	String url =$cnt.getResources().getString(R.string.lorrero_php)+"Competition/getActiveUser";
		   	Hashtable<String, String> htparam = new Hashtable<String, String>();
			htparam.put("activeid", ""+activeid);
			htparam.put("page", ""+page);
			
			
			
			String nsstatus="";
			try {
				nsstatus = PHPPostURl.sendPost(url, htparam);
			}catch (Exception e) {
				e.printStackTrace();
			}
		return nsstatus;
	}
		
		
		
		
		public static String getNoticeMessage(Context $cnt, String groupid) {
			
		   	// Posts groupid to "Competition/getNotice"; groupid must be non-null for the
		   	// Hashtable.
		   	String url =$cnt.getResources().getString(R.string.lorrero_php)+"Competition/getNotice";
		   	Hashtable<String, String> htparam = new Hashtable<String, String>();
			htparam.put("groupid", groupid);
			
			
			String nsstatus="";
			try {
				nsstatus = PHPPostURl.sendPost(url, htparam);
			}catch (Exception e) {
				e.printStackTrace();
			}
		return nsstatus;
	}
		
		
		
		
		public static String getCompetCard(Context $cnt, String actived) {
			
		   	// The argument actived is sent under the key "activeid" to
		   	// "Competition/getActiveCard".
		   	String url =$cnt.getResources().getString(R.string.lorrero_php)+"Competition/getActiveCard";
		   	Hashtable<String, String> htparam = new Hashtable<String, String>();
			htparam.put("activeid", actived);
			
			
			String nsstatus="";
			try {
				nsstatus = PHPPostURl.sendPost(url, htparam);
			}catch (Exception e) {
				e.printStackTrace();
			}
		return nsstatus;
	}
		
		
		
		public static String getDeviceUseGuide(Context $cnt, String devicename) {
			
		   	// Posts devicename to "DeviceManage/help" and returns the raw reply, or "" on an
		   	// exception.
		   	String url =$cnt.getResources().getString(R.string.lorrero_php)+"DeviceManage/help";
		   	Hashtable<String, String> htparam = new Hashtable<String, String>();
			htparam.put("devicename", devicename);
			
			
			String nsstatus="";
			try {
				nsstatus = PHPPostURl.sendPost(url, htparam);
			}catch (Exception e) {
				e.printStackTrace();
			}
		return nsstatus;
	}
		
		
		public static String getIbeaconResult(Context $cnt, IbeaconRequestEntity ibeacon) {
			
		   	// Posts to "Club/GetAppBeacon/". The beacon's major value goes under the key "name",
		   	// and its uid under "uid"; both must be non-null.
		   	String url =$cnt.getResources().getString(R.string.lorrero_php)+"Club/GetAppBeacon/";
		   	
		   	Hashtable<String, String> htparam = new Hashtable<String, String>();
			htparam.put("uid", ibeacon.getUid());
			htparam.put("name", ibeacon.getMajor());
			
			String nsstatus="";
			try {
				nsstatus = PHPPostURl.sendPost(url, htparam);
			}catch (Exception e) {
				e.printStackTrace();
			}
		return nsstatus;
	}
		
		
		
		public static String GetIsMygroup(Context $cnt, String groupid) {
			
		   	// Asks "Competition/isInGroup" whether the logged-in user belongs to groupid; the user
		   	// id comes from LoginUser.
		   	String url =$cnt.getResources().getString(R.string.lorrero_php)+"Competition/isInGroup";
		   	Hashtable<String, String> htparam = new Hashtable<String, String>();
			htparam.put("groupid", groupid);
			htparam.put("userid", ""+LoginUser.getInstance($cnt).getUserid());
			
			
			String nsstatus="";
			try {
				nsstatus = PHPPostURl.sendPost(url, htparam);
			}catch (Exception e) {
				e.printStackTrace();
			}
		return nsstatus;
	}
		
	
		/**
		 * 
		* @Title: getMyselfLorreroData 
		* @Description: 获取当前登录用户的信息
		* @param @param $cnt
		* @param @param userid
		* @param @return
		* @return String
		* @throws
		 */
		
		public static String getMyselfLorreroData(Context $cnt, int userid){
			// Posts to "MemberInfo/UserInfo/"; the id sent is the logged-in user's from LoginUser.
			String url =$cnt.getResources().getString(R.string.lorrero_php)+"MemberInfo/UserInfo/";
			
			Hashtable<String, String> htparam = new Hashtable<String, String>();
			htparam.put("userid", LoginUser.getInstance($cnt).getUserid()+"");
			
			
			String nsstatus="";
			try {
				nsstatus = PHPPostURl.sendPost(url, htparam);
			}catch (Exception e) {
				e.printStackTrace();
			}
		return nsstatus;
	}
		
		
		/**
		 * 
		* @Title: bloodNetWork 
		* @Description: 血压接口请求
		* @param @param $cnt
		* @param @param req
		* @param @param commond
		* @param @return
		* @return String
		* @throws
		 */
		public static String bloodNetWork(Context $cnt,Object req, String commond){
			// Posts to the same blood_url as PWNetWork. Here HttpApi.CASE becomes 200 after any
			// exchange that doesn't throw, and -1 on an exception, and a 200 body is also logged.
			String url =$cnt.getResources().getString(R.string.blood_url);
			String reqMessageBody = null;
			
			String respJson = "";
			
			try {
				reqMessageBody = JsonUtil.serialize(req);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			List<NameValuePair> pairs = new ArrayList<NameValuePair>();
			pairs.add(new BasicNameValuePair("commond", commond));
			pairs.add(new BasicNameValuePair("ReqMessageBody", reqMessageBody));
			try {
				HttpPost httpPost = new HttpPost(url);
				
				HttpEntity entity = new UrlEncodedFormEntity(pairs, "UTF-8");
				httpPost.setEntity(entity);
				
				HttpClient httpClient = BackendRedirect.route(new DefaultHttpClient());
				httpClient.getParams().setParameter(
						CoreConnectionPNames.CONNECTION_TIMEOUT, 15 * 1000);
				httpClient.getParams().setParameter(
						CoreConnectionPNames.SO_TIMEOUT, 15 * 1000);
				HttpResponse httpResp = httpClient.execute(httpPost);
				if(httpResp.getStatusLine().getStatusCode() == 200){
				 respJson = EntityUtils.toString(httpResp.getEntity(), "UTF-8");
				 Log.i("TAG", "HttpPost方式请求成功，返回数据如下blood："+respJson);
				}
				
				HttpApi.CASE = 200;
				
			} catch (Exception e) {
				e.printStackTrace();
				HttpApi.CASE = -1;
				respJson = null;
			}
			
			return respJson;
		}
		
		
		public static String glucoseNetWork(Context $cnt,Object req, String commond){
			// Posts to glucose_url with the same CASE handling as SWNetWork (200 on HTTP 200, -1
			// otherwise), and logs the 200 body.
			String url =$cnt.getResources().getString(R.string.glucose_url);
			String reqMessageBody = null;
			
			String respJson = "";
			
			try {
				reqMessageBody = JsonUtil.serialize(req);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			List<NameValuePair> pairs = new ArrayList<NameValuePair>();
			pairs.add(new BasicNameValuePair("commond", commond));
			pairs.add(new BasicNameValuePair("ReqMessageBody", reqMessageBody));
			try {
				HttpPost httpPost = new HttpPost(url);
				
				HttpEntity entity = new UrlEncodedFormEntity(pairs, "UTF-8");
				httpPost.setEntity(entity);
				
				HttpClient httpClient = BackendRedirect.route(new DefaultHttpClient());
				httpClient.getParams().setParameter(
						CoreConnectionPNames.CONNECTION_TIMEOUT, 15 * 1000);
				httpClient.getParams().setParameter(
						CoreConnectionPNames.SO_TIMEOUT, 15 * 1000);

				HttpResponse httpResp = httpClient.execute(httpPost);
				if(httpResp.getStatusLine().getStatusCode() == 200){
				 respJson = EntityUtils.toString(httpResp.getEntity(), "UTF-8");
				 Log.v("TAG", "HttpPost方式请求成功，glucose返回数据如下："+respJson);
				 HttpApi.CASE = 200;
				}else{
					HttpApi.CASE = -1;
				}
				
			} catch (Exception e) {
				e.printStackTrace();
				HttpApi.CASE = -1;
				respJson = null;
			}
			
			return respJson;
		}
		
		
		public static String getMessageUserInfo(Context $cnt, String userid) {
			
		   	// Appends the user id to "PersonalInfoShow/GetPersonalInfo/" and also sends it as
		   	// "uid". Exceptions are swallowed silently, and the caller gets "".
		   	String url =$cnt.getString(R.string.lorrero_php)+"PersonalInfoShow/GetPersonalInfo/"+userid;  
			Hashtable<String, String> htparam = new Hashtable<String, String>();
			htparam.put("uid", ""+userid);
			String nsstatus="";
			try {
				nsstatus = PHPPostURl.sendPost(url, htparam);
			}catch (Exception e) {
			}
		return nsstatus;
	}
	
		
		public static String sendGetBloodDate(Context $cnt, Hashtable<String, String> htparam){
			// Posts a caller-built table to "MemberInfo/BloodData/" and returns the raw reply, or
			// "" on an exception.
			String url =$cnt.getString(R.string.lorrero_php)+"MemberInfo/BloodData/";
			
			String nsstatus="";
			try {
				nsstatus = PHPPostURl.sendPost(url, htparam);
				// Prints the URL followed by the table's toString, which has the form {key=value,
				// ...}, after a successful post.
				System.out.println("......."+url+htparam);
			}catch (Exception e) {
				e.printStackTrace();
			}
		return nsstatus;
	}
		
	public static String sendGetSportDate(Context $cnt, Hashtable<String, String> htparam){
		// Posts a caller-built table to "MemberInfo/GetStepsNum/"; the result is the raw reply or
		// "".
		String url =$cnt.getString(R.string.lorrero_php)+"MemberInfo/GetStepsNum/";
		
		String nsstatus="";
		try {
			nsstatus = PHPPostURl.sendPost(url, htparam);
		}catch (Exception e) {
		e.printStackTrace();
		}
	return nsstatus;
	}
	
	public static String sendGetSportData(Context $cnt, Hashtable<String, String> htparam){
		// Posts a caller-built table to "MemberInfo/GetWalkingData/"; the result is the raw reply
		// or "".
		String url =$cnt.getString(R.string.lorrero_php)+"MemberInfo/GetWalkingData/";
		
		String nsstatus="";
		try {
			nsstatus = PHPPostURl.sendPost(url, htparam);
		}catch (Exception e) {
		e.printStackTrace();
		}
	return nsstatus;
	}
	
	public static String setGetMyseldInfo(Context $cnt, Hashtable<String, String> hashtable){
		// Posts user info updates to "MemberInfo/updateuserinfo/". HttpApi.CASE becomes 1 when
		// sendPost returns without throwing and -1 when it throws; the reply content is not
		// checked.
		String url =$cnt.getString(R.string.lorrero_php)+"MemberInfo/updateuserinfo/";
		
		String nsstatus="";
		try {
			nsstatus = PHPPostURl.sendPost(url, hashtable);
			HttpApi.CASE = 1;
		}catch (Exception e) {
			HttpApi.CASE = -1;
		e.printStackTrace();
		HttpApi.CASE = -1;
		}
	return nsstatus;
	}
	
	public static String GetMyselfActiveInfo(Context $cnt, Hashtable<String, String> hashtable) {
		// Posts a caller-built table to "Groups/MyGroupList" and returns the raw reply, or "" on
		// an exception.
		String url =$cnt.getString(R.string.lorrero_php)+"Groups/MyGroupList";  
		
		String nsstatus="";
		try {
			nsstatus = PHPPostURl.sendPost(url, hashtable);

		}catch (Exception e) {
		e.printStackTrace();
		}
	return nsstatus;
}
}
