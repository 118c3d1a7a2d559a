/*
 * Wraps each backend call the app makes in a static, blocking method that builds a request, sends
 * it with Apache HttpClient, and turns the reply into a string, boolean or int. Most methods post
 * a form with two fields. ReqMessageHead is built from an operation name, and ReqMessageBody holds
 * the JSON-serialised argument. A reply counts as success when the status is 200 and the parsed
 * RespMessageHead carries rcode "0000". The device-data methods post a "commond" field in place of
 * the head, and the PHP-backed methods hand a Hashtable to PHPPostURl.sendPost. Many methods write
 * a code into the static HttpApi.CASE, which callers read afterwards, so that field is state
 * shared between calls and threads. Every method does network I/O on the calling thread, and
 * Android does not allow that on the main thread.
 */
package com.lorrero.dascom.lib_http.temp4http;

import android.content.Context;
import android.util.Log;

import com.caltario.http.HttpUtil;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.temp4compete.utils.SearchUser;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.TextUtil;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.lib_http.temp4http.entity.ActiveIntroReq;
import com.lorrero.dascom.lib_http.temp4http.entity.AddApplyReq;
import com.lorrero.dascom.lib_http.temp4http.entity.AddFriend;
import com.lorrero.dascom.lib_http.temp4http.entity.AddFriendReq;
import com.lorrero.dascom.lib_http.temp4http.entity.DeleteFriendReq;
import com.lorrero.dascom.lib_http.temp4http.entity.IsFriend;
import com.lorrero.dascom.lib_http.temp4http.entity.IsFriendResp;
import com.lorrero.dascom.lib_http.temp4http.entity.MyFriendListReq;
import com.lorrero.dascom.lib_http.temp4http.entity.MyNearbyFriendReq;
import com.lorrero.dascom.lib_http.temp4http.entity.UpdateRemarkReq;
import com.lorrero.dascom.lib_http.temp4http.entity.UserPhoneInfo;
import com.lorrero.dascom.lib_http.temp4http.entity.UserRegister;
import com.lorrero.dascom.lib_http.temp4http.entity.ZmDataReq;
import com.lorrero.dascom.lib_http.temp4http.utils.MsgUtil;
import com.lorrero.dascom.lib_http.temp4http.utils.PHPPostURl;
import com.lorrero.dascom.lib_http.temp4http.utils.ReqMessageHead;
import com.lorrero.dascom.lib_http.temp4http.utils.RequestMessageHeadOld;
import com.lorrero.dascom.lib_http.utils.JsonUtil;
import com.lorrero.dascom.standin.BackendRedirect;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Holds no instance state; every member is static, and methods share nothing but the log tag and
 * the HttpApi.CASE field they write.
 */
public class LorreroApi {
	/**
	 * Used only by netWork's debug log; the other methods log under literal tags.
	 */
	private static final String TAG = "LorreroApi";

	/**
	 * 用户上传头像接口
	 */
	public static String upLoadUserHeadPic(Context context,String path,int userId)  {
		//检查文件是否存在 
		File file = new File(path);
		// Returns "-1" before any network work when the path does not exist, so the caller sees
		// the same code as for a failed upload.
		if(!file.exists()) {
			Log.e("yushan", "file not exists");
			return "-1";
		}
		// A fresh client is made for each call and wrapped by BackendRedirect.route. No timeouts
		// are set here, unlike the form posts below, so the client's defaults apply.
		HttpClient httpclient = BackendRedirect.route(new DefaultHttpClient());
		
		HttpPost httppost = new HttpPost(UrlContanier.fileuploadurl);

	    //添加http头信息  
	    httppost.addHeader("clientVersion",Config.CLIENTVERSION);
	    // These are the same four headers that every hand-built request in this class sends;
	    // clientVersion and accessToken come from the static values in Config at call time.
	    httppost.addHeader("clientName","iLorreroAndroid_");
	    httppost.addHeader("accessToken",Config.ACCESSTOKEN);
	    httppost.addHeader("version", "1.0");
	    
	    // The file is always declared as image/jpeg, whatever its real format.
	    FileBody fileBody= new FileBody(file, "image/jpeg");
	    MultipartEntity multipartEntity = new MultipartEntity(); 
	    // The part name comes from the user id; for userId 42 the part is named "42_big.jpg".
	    multipartEntity.addPart(userId +"_big.jpg", fileBody);
	    
		httppost.setEntity(multipartEntity);
		
		HttpResponse response = null;
        try {
        	
            //获取服务端反馈返回的数据  
        	 response = httpclient.execute(httppost);
        	 int statusCode = response.getStatusLine().getStatusCode();
             
             // The body is read fully so the response stream is consumed, but its text is not
             // used; only the status decides the result.
             EntityUtils.toString(response.getEntity(), "utf-8"); 
             // The result is a status string: "200" only for HTTP 200, "-1" for any other status.
             // Protocol and I/O errors fall through to the final "-1".
             if(statusCode == 200){
             	return "200";
                 }else {
                 	return "-1";
                 }
        } catch (ClientProtocolException e) {

        	e.printStackTrace();
        } catch (IOException e) {
        	e.printStackTrace();
        }
        
        
        
		return "-1";
	}
	
	
	/**
	 * 获取配置
	 * 
	 * @param context
	 * @return
	 */
	public static String getPhoneService(Context context) {
		// The operation name is "GetserviceTel". The body is the literal text "{0}", sent as-is
		// rather than built from an object.
		String messageHead = ReqMessageHead.useReqMessageHead("GetserviceTel");
		String messageBody = "{0}";
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("ReqMessageHead", messageHead));
		params.add(new BasicNameValuePair("ReqMessageBody", messageBody));
		
		String url = UrlContanier.settingurl;
		try{
			// Posts through HttpUtil.httpPost, so this method adds none of the four headers or
			// timeouts that the hand-built posts set.
			String result = HttpUtil.httpPost(url, params, "UTF-8");
			// Returns whatever MsgUtil.checkRespHead extracts from the reply; any exception is
			// swallowed and yields null.
			return MsgUtil.checkRespHead(result);
		}catch (Exception e) {
		}
		return null;
	}
	
	
	/**
	 * 获取用户绑定设备的历史数据
	 * 
	 */
	public static String getBindZmDta(Context context, String todayRule) {
		String messageHead = ReqMessageHead.useReqMessageHead("GetBindZmData");
		String messageBody = null;
		// The user id is that of the logged-in user as stored by LoginInfoSp.
		int userid = LoginInfoSp.getInstance(context).getUserId();
		// 两小时前的日期
		String gettime = DateUtil.getDateStr("yyyyMMdd",
				System.currentTimeMillis() - 7200000L);	
		// gettime above subtracts 7,200,000 ms (two hours) before formatting as yyyyMMdd, so a
		// call at 01:30 names the previous day. The rule is derived from todayRule by
		// TextUtil.computeRule.
		String rule = TextUtil.computeRule(todayRule);
		ZmDataReq zmDataReq = new ZmDataReq(userid,gettime,rule);
		// If serialisation fails, messageBody stays null and is still posted as the body field.
		try {
			messageBody = JsonUtil.serialize(zmDataReq);
		} catch (Exception e) {
			e.printStackTrace();
		}
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("ReqMessageHead", messageHead));
		params.add(new BasicNameValuePair("ReqMessageBody", messageBody));
		
		// The request is skipped and null returned when the context or its resources are null.
		// This check comes after the context was already used for the user id.
		if(context == null || context.getResources() == null)
			return null;
		
		String url = UrlContanier.settingurl;
		String str =null;
		try{
			// Goes through the same HttpUtil and checkRespHead path as getPhoneService; exceptions
			// are swallowed and str stays null.
			String result = HttpUtil.httpPost(url, params, "UTF-8");
			str = MsgUtil.checkRespHead(result);
		}catch(Exception e){
			
		}	
		
		return str;
		
	}
	
	/**
	 * 忘记密码获取验证码
	 * @param context
	 * @param register
	 * @return
	 */
	public static boolean forgetPassword(Context context, UserRegister register) {
		String readMessageHead = null;
		String messageBody = null;
		try {
			// The operation name is "FindPassword". The body comes from the lib_base JsonUtil, a
			// different class from the lib_http JsonUtil imported at the top.
			readMessageHead = ReqMessageHead.useReqMessageHead("FindPassword");
			messageBody = com.lorrero.dascom.lib_base.utils.JsonUtil.GsonString(register);
		} catch (Exception e) {
			e.printStackTrace();
		}
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("ReqMessageHead",readMessageHead));
		params.add(new BasicNameValuePair("ReqMessageBody",messageBody));
		
		// Posts to loginurl, not to the addressmatch endpoint that the friend methods use.
		String addressmatch = UrlContanier.loginurl;
		RespMessageHead responseHead= null;
		HttpPost post = null;
		boolean bool = false;
		try{
			 post = new HttpPost(addressmatch);
			 
			 post.addHeader("clientVersion",Config.CLIENTVERSION);
			 post.addHeader("clientName","iLorreroAndroid_");
			 post.addHeader("accessToken",Config.ACCESSTOKEN);
			 post.addHeader("version", "1.0");			
			 post.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			 
			 HttpClient client = BackendRedirect.route(new DefaultHttpClient());
			 // Connection and socket timeouts are both 15,000 ms, the value most form posts in
			 // this class use.
			 client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 15000);
			 client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 15000);
			 HttpResponse response = client.execute(post);
			 String result = null;
			 // A non-200 status leaves result null, and that null is passed to deserialize; a null
			 // head then returns false.
			 if(response.getStatusLine().getStatusCode() == 200){
				 result = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
			 }
			 responseHead = JsonUtil.deserialize(result, RespMessageHead.class, null);
			 if(responseHead == null) return bool;
		}catch(Exception e){
			// Any exception, including a timeout, returns false without touching HttpApi.CASE.
			return bool;
		}
		// "0000" means the code was sent. Any other rcode is parsed into HttpApi.CASE, so "8806"
		// stores 8806. Integer.parseInt is outside the try, so a non-numeric rcode reaches the
		// caller as a NumberFormatException.
		if("0000".equals(responseHead.getRcode())){
			bool = true;
		} else {
			HttpApi.CASE = Integer.parseInt(responseHead.getRcode());
		}
		return bool;
	}
	
	/**
	 * 上传手机通讯录信息
	 * @param context
	 * @param userPhoneInfo
	 * @return
	 */
	public static String upLoadPhoneBook(Context context, UserPhoneInfo userPhoneInfo) {
		RespMessageHead responseHead= null;
		String readMessageHead = null;
		String messageBody = null;
		try {
			// The operation name is "GetAddressBookMapping", and both head and body are logged
			// under the tag "modifyPersonalInfo". A failure here leaves the field null, and the
			// request is still sent.
			readMessageHead = ReqMessageHead.useReqMessageHead("GetAddressBookMapping");
			
			Log.d("modifyPersonalInfo head",readMessageHead);
			messageBody = com.lorrero.dascom.lib_base.utils.JsonUtil.GsonString(userPhoneInfo);
			Log.d("modifyPersonalInfo body", messageBody);
		} catch (Exception e) {
			e.printStackTrace();
		}
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("ReqMessageHead",readMessageHead));
		params.add(new BasicNameValuePair("ReqMessageBody",messageBody));
		
		// Posts to the addressmatch endpoint, like most of the friend and competition calls below.
		String addressmatch = UrlContanier.addressmatch;
		String str = null;
		try{
			HttpPost  post = new HttpPost(addressmatch);
			post.addHeader("clientVersion",Config.CLIENTVERSION);
			post.addHeader("clientName","iLorreroAndroid_");
			post.addHeader("accessToken",Config.ACCESSTOKEN);
			post.addHeader("version", "1.0");
			
			post.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			HttpClient client = BackendRedirect.route(new DefaultHttpClient());
			client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 15000);
			client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 15000);
			HttpResponse response = client.execute(post);
			
			// Only a 200 reply fills str; any other status leaves it null, so the checks below
			// return null.
			if(response.getStatusLine().getStatusCode() == 200){
				String result = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
				str = result;
			}
			
			// The envelope is parsed only to read rcode; the string handed back is cut from the
			// raw text, not from this object.
			responseHead = com.lorrero.dascom.lib_base.utils.JsonUtil.GsonToBean(str, RespMessageHead.class);
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		// Success needs a non-blank body and rcode "0000". The returned text runs from the first
		// '[' to the first ']' inclusive, so {"rcode":"0000","list":[{"id":1}]} yields [{"id":1}].
		if(str !=null && !str.trim().equals("") && responseHead != null &&"0000".equals(responseHead.getRcode())){
			if(str.contains("[") && str.contains("]")){
				int index1= str.indexOf("[");
				int index2 = str.indexOf("]");
				String str_json = str.substring(index1,index2 +1 );
				return str_json;
			}
		}
		
		// Returns null for failure, a non-"0000" rcode, or a body without both brackets.
		return null;	
	}
	
	
	/**
	 * 获取好友列表
	 * @param context
	 * @return
	 */
	public static synchronized String getMyFriendList(Context context,MyFriendListReq myFriendListReq){
		// The method is synchronized on the class; it is the only synchronized method here, so it
		// only excludes concurrent calls of itself. The result defaults to "", which is returned
		// on a non-200 status or an exception.
		String result ="";
		try{
			// The request object is serialised and parsed as a JSONObject; invalid JSON throws
			// here, before any request, and ends in the catch with CASE -1.
			String req = com.lorrero.dascom.lib_base.utils.JsonUtil.GsonString(myFriendListReq);
			new JSONObject(req);
			int userid = LoginInfoSp.getInstance(context).getUserId();
			// The id goes into the path of a GET, so userid 7 requests
			// <em_url>/users/7/friendList. No timeouts are set on this client.
			String restful_url = UrlContanier.em_url+"/users/"+userid+"/friendList";
			HttpGet httpet = new HttpGet(restful_url);
			httpet.addHeader("clientVersion",Config.CLIENTVERSION);
			httpet.addHeader("clientName","iLorreroAndroid_");
			httpet.addHeader("accessToken",Config.ACCESSTOKEN);
			httpet.addHeader("version", "1.0");
			HttpClient httpclient = BackendRedirect.route(new DefaultHttpClient());
			HttpResponse httpResponse = httpclient.execute(httpet);
			if(httpResponse.getStatusLine().getStatusCode() == 200){
				//request success
				InputStream inputStream = httpResponse.getEntity().getContent(); 
		        // Lines are read with the platform default charset and joined without their line
		        // breaks.
		        BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));  
		        StringBuilder builder = new StringBuilder();
		        String line = null;  
		        while ((line = in.readLine()) != null) {  
		        	builder.append(line); 
		      }
		        result = builder.toString();
		        // CASE becomes 1 only after a 200 reply is read. A non-200 status leaves CASE as
		        // the previous call set it, and an exception sets -1.
		        HttpApi.CASE = 1;
			}
		}catch(Exception e){
			e.printStackTrace();
			HttpApi.CASE = -1;
		}
		return result;
	}
			
	/**
	 * 邀请好友接口
	 * @param context
	 * @return
	 */
	public static boolean addFriend(Context context,AddFriendReq addFriendReq){
		RespMessageHead responseHead= null;
		String str = null;
		String messageHead = null;
		String messageBody = null;
		try {
			// The operation name is "RequestAddFriend". A failure building head or body is only
			// printed, and the request goes out with null fields.
			messageHead = ReqMessageHead.useReqMessageHead("RequestAddFriend");
			messageBody = com.lorrero.dascom.lib_base.utils.JsonUtil.GsonString(addFriendReq);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("ReqMessageHead",messageHead));
		params.add(new BasicNameValuePair("ReqMessageBody",messageBody));
		
		String addressmatch = UrlContanier.addressmatch;
		try{
			HttpPost  post = new HttpPost(addressmatch);
			post.addHeader("clientVersion",Config.CLIENTVERSION);
			post.addHeader("clientName","iLorreroAndroid_");
			post.addHeader("accessToken",Config.ACCESSTOKEN);
			post.addHeader("version", "1.0");
			
			post.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			HttpClient client = BackendRedirect.route(new DefaultHttpClient());
			client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 15000);
			client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 15000);
			HttpResponse response = client.execute(post);
			
			if(response.getStatusLine().getStatusCode() == 200){
				String result = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
				str = result;
			}
			
			 // A non-200 status leaves str null and yields false; an exception also sets CASE 101.
			 responseHead = com.lorrero.dascom.lib_base.utils.JsonUtil.GsonToBean(str, RespMessageHead.class);
		}catch(Exception e){
			e.printStackTrace();
			HttpApi.CASE = 101;
		}
		// Returns true only when the parsed head has rcode "0000"; a missing head or any other
		// code gives false.
		if(responseHead != null){
			if("0000".equals(responseHead.getRcode())){
				return true;
			} 
		}
		return false;
	}
	
	
	/**
	 * 搜索好友接口
	 * @param context
	 * @return
	 */
	public static String searchUserByNickname(Context context,SearchUser user){
		RespMessageHead responseHead = null;
		String readMessageHead = null;
		String messageBody = null;
		try {
			// The operation name is "GetSearchNickName", and head and body are logged under that
			// tag before sending.
			readMessageHead = ReqMessageHead.useReqMessageHead("GetSearchNickName");
			Log.d("GetSearchNickName head",readMessageHead);
			messageBody = com.lorrero.dascom.lib_base.utils.JsonUtil.GsonString(user);
			Log.d("GetSearchNickName body", messageBody);
		} catch (Exception e) {
			e.printStackTrace();
		}
	
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("ReqMessageHead",readMessageHead));
		params.add(new BasicNameValuePair("ReqMessageBody",messageBody));
		
		String addressmatch = UrlContanier.addressmatch;
		String str = null;
		try{
			HttpPost  post = new HttpPost(addressmatch);
			post.addHeader("clientVersion",Config.CLIENTVERSION);
			post.addHeader("clientName","iLorreroAndroid_");
			post.addHeader("accessToken",Config.ACCESSTOKEN);
			post.addHeader("version", "1.0");
			
			post.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			HttpClient client = BackendRedirect.route(new DefaultHttpClient());
			client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 15000);
			client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 15000);
			HttpResponse response = client.execute(post);
			
			// A 200 reply fills str with the raw body; any other status leaves it null.
			if(response.getStatusLine().getStatusCode() == 200){
				String result = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
				str = result;
			}
			
			 responseHead = com.lorrero.dascom.lib_base.utils.JsonUtil.GsonToBean(str, RespMessageHead.class);
		}catch(Exception e){
			 
		} 
	
		// Unlike upLoadPhoneBook, no rcode is checked: any non-blank body with brackets yields the
		// slice from the first '[' to the first ']'. Exceptions are swallowed silently, so a
		// failed request arrives here with str null and returns null.
		if(str !=null && !str.trim().equals("")){
			if(str.contains("[") && str.contains("]")){
				int index1= str.indexOf("[");
				int index2 = str.indexOf("]");
				String str_json = str.substring(index1,index2 +1 );
				return str_json;
			}
		}
		
		return null;	
	}
	
	/**
	 * 查看是否好友
	 * @param context
	 * @param isFriend
	 * @return
	 */
	public static int isFriend(Context context,IsFriend isFriend){
		IsFriendResp isFriendResp = null;
		try{
			// Head, body and request are all built inside one try, so any failure at any step
			// gives 0.
			String messageHead = ReqMessageHead.useReqMessageHead("IsFriend");
			String messageBody = com.lorrero.dascom.lib_base.utils.JsonUtil.GsonString(isFriend);
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("ReqMessageHead",messageHead));
			params.add(new BasicNameValuePair("ReqMessageBody",messageBody));
			String addressmatch = UrlContanier.addressmatch;
			HttpPost  post = new HttpPost(addressmatch);
			post.addHeader("clientVersion",Config.CLIENTVERSION);
			post.addHeader("clientName","iLorreroAndroid_");
			post.addHeader("accessToken",Config.ACCESSTOKEN);
			post.addHeader("version", "1.0");
			
			post.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			
			HttpClient client = BackendRedirect.route(new DefaultHttpClient());
			client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 15000);
			client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 15000);
			HttpResponse response = client.execute(post);
			// A non-200 status leaves result as "" rather than null, and that empty text is what
			// checkRespHead receives.
			String result = "";
			if(response.getStatusLine().getStatusCode() == 200){
				result = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
			}
			String str = MsgUtil.checkRespHead(result);
			// checkRespHead unwraps the reply, and its output is mapped onto IsFriendResp.
			isFriendResp = com.lorrero.dascom.lib_base.utils.JsonUtil.GsonToBean(str, IsFriendResp.class);
			// Returns 1 only when the unwrapped reply says isfriend is 1. Any other value, a null
			// parse, or an exception gives 0.
			if(isFriendResp!=null && isFriendResp.getIsfriend() == 1){
				return 1;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return 0;
	}
	
	/**
	 * 挑战活动详情
	 */
	public static String getActiveIntroNew(Context context,ActiveIntroReq activeIntroReq) {
		String str=null;
		String messageHead = null;
		String messageBody = null;
		try {
			// The operation name is "GetCompetitionDescAndRelief".
			messageHead = ReqMessageHead.useReqMessageHead("GetCompetitionDescAndRelief");
			messageBody =  com.lorrero.dascom.lib_base.utils.JsonUtil.GsonString(activeIntroReq);
		} catch (Exception e) {
			e.printStackTrace();
		}
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("ReqMessageHead",messageHead));
		params.add(new BasicNameValuePair("ReqMessageBody",messageBody));
		
		String addressmatch = UrlContanier.addressmatch;
		try{
			HttpPost  post = new HttpPost(addressmatch);
			post.addHeader("clientVersion",Config.CLIENTVERSION);
			post.addHeader("clientName","iLorreroAndroid_");
			post.addHeader("accessToken",Config.ACCESSTOKEN);
			post.addHeader("version", "1.0");
			
			post.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			HttpClient client = BackendRedirect.route(new DefaultHttpClient());
			client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 15000);
			client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 15000);
			HttpResponse response = client.execute(post);
			String result = null;
			// Only a 200 reply fills result; otherwise it stays null and goes to both parsers
			// below.
			if(response.getStatusLine().getStatusCode() == 200){
				result = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
			}
			// The same raw text is parsed twice: once as a head to read rcode, and once through
			// checkRespHead for the string returned. If deserialize yields null, getRcode throws
			// NullPointerException, which the empty catch turns into a null return.
			RespMessageHead responseHead = JsonUtil.deserialize(result, RespMessageHead.class, null);
			str = MsgUtil.checkRespHead(result);
			if(("0000".equals(responseHead.getRcode()))){
				return str;
			}
				
		}catch(Exception e){
			
		}
		return null;
	}
	
	/**
	 * 接受好友邀请
	 * @param context
	 * @param addfriend
	 * @return
	 */
	public static boolean sendAcceptChumRequest(Context context,AddFriend addfriend) {
		RespMessageHead responseHead= null;
		String result = null;
		String addressmatch = UrlContanier.addressmatch;
		try{
			// This uses RequestMessageHeadOld rather than ReqMessageHead, with operation
			// "AddFriend"; sendFriendRequest builds the same head from the same class.
			String messageHead = RequestMessageHeadOld.useReqMessageHead("AddFriend");
			String messageBody = com.lorrero.dascom.lib_base.utils.JsonUtil.GsonString(addfriend);
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("ReqMessageHead",messageHead));
			params.add(new BasicNameValuePair("ReqMessageBody",messageBody));
			
			HttpPost  post = new HttpPost(addressmatch);
			post.addHeader("clientVersion",Config.CLIENTVERSION);
			post.addHeader("clientName","iLorreroAndroid_");
			post.addHeader("accessToken",Config.ACCESSTOKEN);
			post.addHeader("version", "1.0");
			
			post.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			HttpClient client = BackendRedirect.route(new DefaultHttpClient());
			client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 15000);
			client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 15000);
			HttpResponse response = client.execute(post);
			
			// Only a 200 reply fills result; a null result then parses to a missing head and gives
			// false.
			if(response.getStatusLine().getStatusCode() == 200){
				result = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
			}
			 responseHead = com.lorrero.dascom.lib_base.utils.JsonUtil.GsonToBean(result, RespMessageHead.class);
		}catch(Exception e){
			e.printStackTrace();
			return false;
		}
		if(responseHead!=null){
			// True only for rcode "0000"; a missing head is false.
			return ("0000".equals(responseHead.getRcode()) ? true : false);
		} else {
			return false;
		}
	}
	
	/**
	 * 请求添加好友
	 */
	public static boolean sendFriendRequest(Context context,AddFriend addfriend) {
		RespMessageHead responseHead= null;
		String result = null;
		String addfrendreq = null;
		String addressmatch = UrlContanier.addressmatch;
		try{
			// The body is serialised first; a failure leaves it null, and it is still sent.
			addfrendreq = com.lorrero.dascom.lib_base.utils.JsonUtil.GsonString(addfriend);
		}catch(Exception e){
			e.printStackTrace();
		}
		String readMessageHead = null;
		try{
			// A failure building the head is swallowed, and the request goes out with a null head
			// field.
			readMessageHead = RequestMessageHeadOld.useReqMessageHead("AddFriend");
		}catch(Exception e){
		}
		String messageBody = addfrendreq;
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("ReqMessageHead",readMessageHead));
		params.add(new BasicNameValuePair("ReqMessageBody",messageBody));
		// Sends the same request as sendAcceptChumRequest: same head class and operation, same
		// URL, same body type. Unlike that method, exceptions here are swallowed silently and fall
		// through to the null-head check.
		try{
			HttpPost  post = new HttpPost(addressmatch);
			post.addHeader("clientVersion",Config.CLIENTVERSION);
			post.addHeader("clientName","iLorreroAndroid_");
			post.addHeader("accessToken",Config.ACCESSTOKEN);
			post.addHeader("version", "1.0");
			
			post.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			HttpClient client = BackendRedirect.route(new DefaultHttpClient());
			client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 15000);
			client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 15000);
			HttpResponse response = client.execute(post);
			
			// Only a 200 reply fills result; otherwise it stays null.
			if(response.getStatusLine().getStatusCode() == 200){
				result = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
			}
			responseHead = com.lorrero.dascom.lib_base.utils.JsonUtil.GsonToBean(result, RespMessageHead.class);
		}catch(Exception e){
			
		}
		if(responseHead!=null){
			return ("0000".equals(responseHead.getRcode()) ? true : false);		
		} else {
			return false;
		}
	}
	
	/**
	 * 发送站马邀请
	 */
	public static boolean applyCompetInvite(Context context,int userid) {
		RespMessageHead responseHead= null;
		String result="" ;
		String addressmatch = UrlContanier.addressmatch;
		// The operation name is "RequestApplyVail". This head is built outside any try, so an
		// exception from it reaches the caller.
		String messageHead = ReqMessageHead.useReqMessageHead("RequestApplyVail");
		// Body built by string concatenation, e.g. userid 15 gives {"userid":15}.
		String messageBody = "{\"userid\":"+userid+"}";
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("ReqMessageHead",messageHead));
		params.add(new BasicNameValuePair("ReqMessageBody",messageBody));
		try{
			HttpPost  post = new HttpPost(addressmatch);
			post.addHeader("clientVersion",Config.CLIENTVERSION);
			post.addHeader("clientName","iLorreroAndroid_");
			post.addHeader("accessToken",Config.ACCESSTOKEN);
			post.addHeader("version", "1.0");
			
			post.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			HttpClient client = BackendRedirect.route(new DefaultHttpClient());
			client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 15000);
			client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 15000);
			HttpResponse response = client.execute(post);
			
			// result starts as "", so a non-200 reply parses the empty string rather than null.
			if(response.getStatusLine().getStatusCode() == 200){
				result = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
			}
			// Whatever GsonToBean gives for the text, including for an empty body, decides the
			// outcome below.
			responseHead = com.lorrero.dascom.lib_base.utils.JsonUtil.GsonToBean(result, RespMessageHead.class);
		}catch (Exception e) {
			e.printStackTrace();
			// An exception sets CASE -1 and returns false before the head is looked at.
			HttpApi.CASE = -1;
			return false;
		}
		// CASE is 1 whenever a head was parsed, even when its rcode is a failure; it is -1 only
		// when no head came back.
		HttpApi.CASE = responseHead != null ? 1 : -1;
		if(responseHead != null){
			return ("0000".equals(responseHead.getRcode()) ? true : false);
		}else{
			return false;
		}	
	}
	
	/**
	 * 站马2人
	 * @return
	 */
	public static boolean applyCompetAgree(Context context,AddApplyReq addapplyreq) {
		RespMessageHead responseHead= null;
		String result="";
		String messageBody = null;
		String addressmatch = UrlContanier.addressmatch;
		// The operation name is "RequestApplyAdd". The head is built outside any try, so its
		// exceptions reach the caller; a body failure leaves the body null, and it is still sent.
		String messageHead = ReqMessageHead.useReqMessageHead("RequestApplyAdd");
		try{
			messageBody = com.lorrero.dascom.lib_base.utils.JsonUtil.GsonString(addapplyreq);
		}catch (Exception e) {
			e.printStackTrace();
		}
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("ReqMessageHead",messageHead));
		params.add(new BasicNameValuePair("ReqMessageBody",messageBody));
		
		try{
			HttpPost  post = new HttpPost(addressmatch);
			post.addHeader("clientVersion",Config.CLIENTVERSION);
			post.addHeader("clientName","iLorreroAndroid_");
			post.addHeader("accessToken",Config.ACCESSTOKEN);
			post.addHeader("version", "1.0");
			
			post.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			HttpClient client = BackendRedirect.route(new DefaultHttpClient());
			client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 15000);
			client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 15000);
			HttpResponse response = client.execute(post);
			
			if(response.getStatusLine().getStatusCode() == 200){
				result = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
			}
			responseHead = com.lorrero.dascom.lib_base.utils.JsonUtil.GsonToBean(result, RespMessageHead.class);
		}catch (Exception e) {
			e.printStackTrace();
			// An exception returns false and leaves HttpApi.CASE untouched.
			return false;
		}		
		if(responseHead != null){
			// "0000" sets CASE 1 and returns true. Rcodes 8806 and 8808 are copied into CASE as
			// numbers. Any other rcode returns false and leaves CASE as it was. A missing head
			// sets CASE -1.
			if("0000".equals(responseHead.getRcode())){
				HttpApi.CASE = 1;
				return true;
			} else if("8806".equals(responseHead.getRcode()) || "8808".equals(responseHead.getRcode())){
				HttpApi.CASE = Integer.valueOf(responseHead.getRcode());				
			}
		}else{
			HttpApi.CASE = -1;
		}
		return false;
	}
	
	/**
	 * 好友列表更改备注
	 * @param context
	 * @param updateremarkreq
	 * @return
	 */
	public static boolean modifyFriendRemark(Context context,UpdateRemarkReq updateremarkreq){
		RespMessageHead responseHead= null;
		String result="";
		String addressmatch = UrlContanier.addressmatch; 
		String messageHead = null;
		String messageBody = null;
		try{
			// The operation name is "UpdateModRemark".
			messageHead = ReqMessageHead.useReqMessageHead("UpdateModRemark");
			messageBody = com.lorrero.dascom.lib_base.utils.JsonUtil.GsonString(updateremarkreq);
		}catch(Exception e){
			e.printStackTrace();
		}
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("ReqMessageHead",messageHead));
		params.add(new BasicNameValuePair("ReqMessageBody",messageBody));
		
		try{
			HttpPost  post = new HttpPost(addressmatch);
			post.addHeader("clientVersion",Config.CLIENTVERSION);
			post.addHeader("clientName","iLorreroAndroid_");
			post.addHeader("accessToken",Config.ACCESSTOKEN);
			post.addHeader("version", "1.0");
			
			post.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			HttpClient client = BackendRedirect.route(new DefaultHttpClient());
			client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 15000);
			client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 15000);
			HttpResponse response = client.execute(post);
			
			// result starts as "", so a non-200 reply parses an empty string.
			if(response.getStatusLine().getStatusCode() == 200){
				result = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
			}
			responseHead = com.lorrero.dascom.lib_base.utils.JsonUtil.GsonToBean(result, RespMessageHead.class);
		}catch (Exception e) { 
			e.printStackTrace();
			// Any exception returns false without touching HttpApi.CASE.
			return false;
		}
		
		// True only for rcode "0000".
		if(responseHead!=null){
			return ("0000".equals(responseHead.getRcode()) ? true : false);
		} else {
			return false;
		} 
	}
	/**
	 * 获取好友信息
	 */
	public static String getUserInfo(Context context,int userid){
		String result = "";
		// Posts to settingurl rather than addressmatch.
		String baseUrl =UrlContanier.settingurl;
		// The body is built by concatenation, as in applyCompetInvite, so only the numeric id is
		// sent.
		String messageBody = "{\"userid\":"+userid+"}";
		String readMessageHead = null;
		try {
			// The operation name is "GetUserInfo"; a failure leaves the head null, and it is still
			// sent.
			readMessageHead = ReqMessageHead.useReqMessageHead("GetUserInfo");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("ReqMessageHead",readMessageHead));
		params.add(new BasicNameValuePair("ReqMessageBody",messageBody));
		try{
			HttpPost  post = new HttpPost(baseUrl);
			post.addHeader("clientVersion",Config.CLIENTVERSION);
			post.addHeader("clientName","iLorreroAndroid_");
			post.addHeader("accessToken",Config.ACCESSTOKEN);
			post.addHeader("version", "1.0");
			
			post.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			HttpClient client = BackendRedirect.route(new DefaultHttpClient());
			client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 15000);
			client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 15000);
			HttpResponse response;
			
				response = client.execute(post);
				// Returns the raw body with no rcode check: "" for a non-200 status. An exception
				// sets CASE 101 and returns null.
				if(response.getStatusLine().getStatusCode() == 200){
					result = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
				}
		}catch (Exception e) {
			e.printStackTrace();
			HttpApi.CASE = 101;
			return null;
		}
		return result;
	}
	/**
	 * 删除好友
	 */
	public static boolean deleteFriend(Context context,DeleteFriendReq deletefriendreq) {
		RespMessageHead responseHead= null;
		String result="";
		
		String messageHead2 = null;
		String messageBody2 = null;
		String addressmatch = UrlContanier.addressmatch; 
		try{
			// The operation name is "DeleteFriend".
			messageHead2 = ReqMessageHead.useReqMessageHead("DeleteFriend");
			messageBody2 = com.lorrero.dascom.lib_base.utils.JsonUtil.GsonString(deletefriendreq);
		}catch(Exception e){
			e.printStackTrace();
		}
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("ReqMessageHead",messageHead2));
		params.add(new BasicNameValuePair("ReqMessageBody",messageBody2));
		try{
			HttpPost  post = new HttpPost(addressmatch);
			post.addHeader("clientVersion",Config.CLIENTVERSION);
			post.addHeader("clientName","iLorreroAndroid_");
			post.addHeader("accessToken",Config.ACCESSTOKEN);
			post.addHeader("version", "1.0");
			
			post.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			HttpClient client = BackendRedirect.route(new DefaultHttpClient());
			client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 15000);
			client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 15000);
			HttpResponse response = client.execute(post);
			
			// result starts as "", so a non-200 reply parses an empty string.
			if(response.getStatusLine().getStatusCode() == 200){
				result = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
			}
			
			responseHead = com.lorrero.dascom.lib_base.utils.JsonUtil.GsonToBean(result, RespMessageHead.class);
		}catch (Exception e) {
			e.printStackTrace();
			// Any exception returns false without touching HttpApi.CASE.
			return false;
		}
		
		// True only for rcode "0000"; a missing head is false.
		if(responseHead != null){
			return "0000".equals(responseHead.getRcode()) ? true : false;
		} else {
			return false;
		} 
	}
	
	/**
	 * 电子秤相关网络请求
	 * 
	 * @param context
	 * @return
	 */
	public static String weightNetWork(Context context, Object obj, String command) {
		// Device-data posts use a command field in place of ReqMessageHead; this one goes to
		// weight_url.
		String baseUrl = UrlContanier.weight_url;
		String reqData = null;
		try {
			reqData = com.lorrero.dascom.lib_base.utils.JsonUtil.GsonString(obj);
			// After Gson serialisation the keys "bMR" and "bMI" are renamed to "BMR" and "BMI", so
			// {"bMI":22.5} is sent as {"BMI":22.5}. Only the quoted key forms are replaced, not
			// other text.
			reqData = reqData.replaceAll("\"bMR\"", "\"BMR\"");
			reqData = reqData.replaceAll("\"bMI\"", "\"BMI\"");
			// If obj serialises to null, the rename throws, the catch only prints it, and reqData
			// is sent as null.
			LogUtils.pInfo(LorreroApi.class,"执行到网络请求:" + command + ": " + reqData);
		} catch (Exception e) {
			e.printStackTrace();
		}

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// The form field is spelled "commond", and the command string is sent under that key; the
		// device-data methods below use the same spelling.
		params.add(new BasicNameValuePair("commond", command));
		params.add(new BasicNameValuePair("ReqMessageBody", reqData));

		try {
			HttpPost post = new HttpPost(baseUrl);
			post.addHeader("clientVersion",Config.CLIENTVERSION);
			post.addHeader("clientName","iLorreroAndroid_");
			post.addHeader("accessToken",Config.ACCESSTOKEN);
			post.addHeader("version", "1.0");
			post.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			
			HttpClient hClient = BackendRedirect.route(new DefaultHttpClient());
			//设置请求超时
			hClient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 15000);
			//设置等待数据超时
			hClient.getParams().setParameter(
					CoreConnectionPNames.SO_TIMEOUT, 15000);

			HttpResponse httpResponse= hClient.execute(post);
			int statusCode = httpResponse.getStatusLine().getStatusCode();
		
			String result = "";
			if (statusCode == 200) {
				result = EntityUtils.toString(httpResponse.getEntity(), HTTP.UTF_8);
				LogUtils.pInfo(LorreroApi.class,"网络返回:" + command +": "+  result);
			}
			// CASE becomes 200 for any completed exchange, even a non-200 status, which returns
			// "". Only an exception sets 101 and returns null.
			HttpApi.CASE = 200;
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			HttpApi.CASE = 101;
			return null;
		}
	}

	/**
	 * 上传数据网络请求
	 * 
	 * @param context
	 * @return
	 */
	public static String jbqNetWork(Context context, Object obj, String command) {
		// Posts to uploadjbq, using the same command-and-body form as weightNetWork.
		String baseUrl = UrlContanier.uploadjbq;
		String reqData = null;
		try {
			reqData = com.lorrero.dascom.lib_base.utils.JsonUtil.GsonString(obj);
		} catch (Exception e) {
			e.printStackTrace();
		}

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("commond", command));
		params.add(new BasicNameValuePair("ReqMessageBody", reqData));

		try {
			HttpPost post = new HttpPost(baseUrl);
			//添加http头信息
			post.addHeader("clientVersion",Config.CLIENTVERSION);
			post.addHeader("clientName","iLorreroAndroid_");
			post.addHeader("accessToken",Config.ACCESSTOKEN);
			post.addHeader("version", "1.0");
			post.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			
			HttpClient  hClient = BackendRedirect.route(new DefaultHttpClient());
			//设置请求超时
			hClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 60000);
			//设置等待数据超时
			hClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 60000);

			HttpResponse httpResponse = hClient.execute(post);
			int statusCode = httpResponse.getStatusLine().getStatusCode();
			// The status is logged before it is checked; only a 200 reply fills result.
			LogUtils.pInfo(LorreroApi.class,"statusCode：   "+statusCode);
			String result = "";
			if (statusCode == 200) {
				result = EntityUtils.toString(httpResponse.getEntity(), HTTP.UTF_8);
			}
			// CASE 200 is set for any completed exchange, including a non-200 status that returns
			// "".
			HttpApi.CASE = 200;
			return result;
		}catch (ConnectTimeoutException e) {
			e.printStackTrace();
			LogUtils.pInfo(LorreroApi.class, "上传数据发生异常：" + e.getMessage());
			ToastUtils.showShortToastSafe( "服务器网络连接超时");
			HttpApi.CASE = 101;
			return null;
		}catch (ConnectException e) {
			e.printStackTrace();
			LogUtils.pInfo(LorreroApi.class, "上传数据发生异常：" + e.getMessage());
			ToastUtils.showShortToastSafe("服务器网络连接超时");
			HttpApi.CASE = 101;
			return null;
		}catch (SocketTimeoutException e) {
			e.printStackTrace();
			LogUtils.pInfo(LorreroApi.class, "上传数据发生异常：" + e.getMessage());
			ToastUtils.showShortToastSafe( "服务器网络连接超时");
			HttpApi.CASE = 101;
			return null;
		}catch (UnknownHostException e) {
			e.printStackTrace();
			LogUtils.pInfo(LorreroApi.class, "上传数据发生异常：" + e.getMessage());
			ToastUtils.showShortToastSafe("服务器网络连接超时");
			HttpApi.CASE = 101;
			return null;
		}catch (Exception e) {
			e.printStackTrace();
			LogUtils.pInfo(LorreroApi.class, "上传数据发生异常：" + e.getMessage());
			HttpApi.CASE = 101;
			return null;
		}
	}
	
	/**
	 * Takes the URL from the caller and no Context, and renames no BMR or BMI keys. Otherwise it
	 * builds the same command-and-body request as weightNetWork.
	 */
	public static String netWork(String url,Object obj,String command){
		String baseUrl = url;
		String reqData = null;
		
		try {
			reqData = com.lorrero.dascom.lib_base.utils.JsonUtil.GsonString(obj);
			// The serialised body is logged under TAG before sending.
			Log.d(TAG, reqData);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("commond", command));
		params.add(new BasicNameValuePair("ReqMessageBody", reqData));
		
		try {
			HttpPost post = new HttpPost(baseUrl);
			//添加http头信息
			post.addHeader("clientVersion",Config.CLIENTVERSION);
			post.addHeader("clientName","iLorreroAndroid_");
			post.addHeader("accessToken",Config.ACCESSTOKEN);
			post.addHeader("version", "1.0");
			post.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			
			HttpClient  hClient = BackendRedirect.route(new DefaultHttpClient());
			//设置请求超时
			hClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 15000);
			//设置等待数据超时
			hClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 15000);
			
			HttpResponse httpResponse = hClient.execute(post);
			int statusCode = httpResponse.getStatusLine().getStatusCode();
			String result = "";
			if (statusCode == 200) {
				result = EntityUtils.toString(httpResponse.getEntity(), HTTP.UTF_8);
			}
			// As in weightNetWork, CASE is 200 for any completed exchange and 101 only on an
			// exception.
			HttpApi.CASE = 200;
			return result;
		}catch (Exception e) {
			e.printStackTrace();
			HttpApi.CASE = 101;
			return null;
		}
	}
	
	
	
	/*
	 * 上传血压数据
	 * */
	public static String PWNetWork(Context context, Object obj, String command) {
		// Posts to blood_url, the same endpoint and form that bloodNetWork uses.
		String baseUrl = UrlContanier.blood_url;
		String reqData = null;
		try {
			reqData = com.lorrero.dascom.lib_base.utils.JsonUtil.GsonString(obj);
		} catch (Exception e) {
			e.printStackTrace();
		}

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("commond", command));
		params.add(new BasicNameValuePair("ReqMessageBody", reqData));

		try {
			HttpPost post = new HttpPost(baseUrl);
			//添加http头信息
			post.addHeader("clientVersion",Config.CLIENTVERSION);
			post.addHeader("clientName","iLorreroAndroid_");
			post.addHeader("accessToken",Config.ACCESSTOKEN);
			post.addHeader("version", "1.0");	

			post.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			
			HttpClient  hClient = BackendRedirect.route(new DefaultHttpClient());
			//设置请求超时
			hClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 15000);
			//设置等待数据超时
			hClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 15000);

			HttpResponse httpResponse = hClient.execute(post);
			int statusCode = httpResponse.getStatusLine().getStatusCode();
			String result = "";
			if (statusCode == 200) {
				result = EntityUtils.toString(httpResponse.getEntity(), HTTP.UTF_8);
				// CASE is set to 200 only for a 200 reply. A non-200 status returns "" and leaves
				// CASE as it was; an exception sets -1 and returns null without printing it.
				HttpApi.CASE = 200;
			}
			return result;
		} catch (Exception e) {
			HttpApi.CASE = -1;
			return null;
		}
	}

	/*
	 * 上传血糖数据
	 * */
	public static String SWNetWork(Context context, Object obj, String command) {
		// Posts to glucose_url, the same endpoint that glucoseNetWork uses.
		String baseUrl = UrlContanier.glucose_url;
		String reqData = null;
		try {
			reqData = com.lorrero.dascom.lib_base.utils.JsonUtil.GsonString(obj);
		} catch (Exception e) {
			e.printStackTrace();
		}
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("commond", command));
		params.add(new BasicNameValuePair("ReqMessageBody", reqData));

		try {
			HttpPost post = new HttpPost(baseUrl);
			//添加http头信息
			post.addHeader("clientVersion",Config.CLIENTVERSION);
			post.addHeader("clientName","iLorreroAndroid_");
			post.addHeader("accessToken",Config.ACCESSTOKEN);
			post.addHeader("version", "1.0");
			
			post.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			
			HttpClient  hClient = BackendRedirect.route(new DefaultHttpClient());
			//设置请求超时
			hClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 15000);
			//设置等待数据超时
			hClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 15000);

			HttpResponse httpResponse = hClient.execute(post);			
			int statusCode = httpResponse.getStatusLine().getStatusCode();
			String result = "";
			if (statusCode == 200) {
				result = EntityUtils.toString(httpResponse.getEntity(), HTTP.UTF_8);
				// CASE follows the status: 200 for a 200 reply, -1 for any other status, which
				// also returns "". An exception sets -1 and returns null.
				HttpApi.CASE = 200;
			}else{
				HttpApi.CASE = -1;
			}	
			return result;
		} catch (Exception e) {
			HttpApi.CASE = -1;
			return null;
		}
	}

	/**
	 * 获取好友附近人地址
	 */
	public static String getNearbyFriend(
			Context context,
			MyNearbyFriendReq myNearbyFriendReq) {

		String addressmatch = UrlContanier.addressmatch;
		String str = "";
		String messageHead = null;
		String messageBody = null;
			try {
				// The operation name is "GetSearchNearName"; head and body are logged under
				// "GetNearbyFriend" tags.
				messageHead = ReqMessageHead.useReqMessageHead("GetSearchNearName");
				Log.d("GetNearbyFriend head..",messageHead);
				messageBody = com.lorrero.dascom.lib_base.utils.JsonUtil.GsonString(myNearbyFriendReq);
				Log.d("GetNearbyFriend Body..", messageBody);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("ReqMessageHead", messageHead));
			params.add(new BasicNameValuePair("ReqMessageBody", messageBody));
			
		try {
			
			HttpPost  post = new HttpPost(addressmatch);
			post.addHeader("clientVersion",Config.CLIENTVERSION);
			post.addHeader("clientName","iLorreroAndroid_");
			post.addHeader("accessToken",Config.ACCESSTOKEN);
			post.addHeader("version", "1.0");
			
			post.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			HttpClient client = BackendRedirect.route(new DefaultHttpClient());
			client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 15000);
			client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 15000);
			HttpResponse response = client.execute(post);
			// Only a 200 reply replaces the initial "" in str.
			if(response.getStatusLine().getStatusCode() == 200){
				String result = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
				str = result;
			}					

			// Parsing the envelope does not affect the result; a failure here is only printed, and
			// str keeps the raw body.
			RespMessageHead head = com.lorrero.dascom.lib_base.utils.JsonUtil.GsonToBean(str, RespMessageHead.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The same first-'[' to first-']' slice as searchUserByNickname, with no rcode check. When
		// nothing matches, this method returns "" rather than null.
		if (str != null && !str.trim().equals("")) {
			if (str.contains("[") && str.contains("]")) {
				int index1 = str.indexOf("[");
				int index2 = str.indexOf("]");
				String str_json = str.substring(index1, index2 + 1);
				return str_json;
			}
		}
		return "";
	}
	
	/**
	 * 获取圈子接口
	 */
	public static String GetmyCircle(Context context,String userId) {

		// Posts to the PHP endpoint Groups/GetMygroups.
		String url = UrlContanier.lorrero_php +"Groups/GetMygroups";
		Hashtable<String, String> ContestInfo_htTable  = new Hashtable<String, String>();
		// ""+userId turns a null id into the text "null", so Hashtable.put never sees a null value
		// here.
		ContestInfo_htTable.put("userid", ""+userId);	
		try {
			return PHPPostURl.sendPost(url, ContestInfo_htTable);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any exception is printed and "" is returned.
		return "";	
	}
	
	/**
	 * Posts an empty parameter table to the URL the caller supplies and returns the reply text, or
	 * "" when sendPost throws.
	 */
	public static String GetActive(Context context,String activeUrl) {
		Hashtable<String, String> hashtable = new Hashtable<String, String>();
		String content = "";
			try {
				content = PHPPostURl.sendPost(activeUrl, hashtable);
			} catch (Exception e) {
				e.printStackTrace();
				
			}
			return content;
	}
	
	/**
	 * 上传异常日志
	 * @param context
	 * @param httpParams
	 * @return
	 */
	public static String uploadErrorMsg(Context context,Hashtable<String, String> httpParams){
		String content = "";
		// Posts to the PHP endpoint Abnormal/Abnormal/ with the caller's table passed through
		// unchanged.
		final String url = UrlContanier.lorrero_php + "Abnormal/Abnormal/";
		try {
			content = PHPPostURl.sendPost(url, httpParams);				
		} catch (Exception e) {
			e.printStackTrace();
		}	
		
		// Returns the reply text, or "" when sendPost throws.
		return content;	
	}
	
	/**
	 *使用向导和健康数据接口
	 */
	public static String getDeviceUseGuide(Context context, String deviceName) {
		final String url = UrlContanier.lorrero_php + "DeviceManage/help";
		Hashtable<String, String> hashtable = new Hashtable<String, String>();
		// Hashtable rejects null values, and this put is outside the try, so a null deviceName
		// reaches the caller as a NullPointerException.
		hashtable.put("devicename", deviceName);
		String content = ""; 
		try {
			// Posts to DeviceManage/help; any failure returns "".
			content = PHPPostURl.sendPost(url,hashtable);					
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return content;
	}	
	
	
	/*
	 * 上传血压
	 * */
	public static String bloodNetWork(Context context, Object obj, String command) {
		// Same endpoint and form as PWNetWork.
		String baseUrl = UrlContanier.blood_url;
			
		String reqData = null;
		try {
			reqData = com.lorrero.dascom.lib_base.utils.JsonUtil.GsonString(obj);
		} catch (Exception e) {
			e.printStackTrace();
		}

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("commond", command));
		params.add(new BasicNameValuePair("ReqMessageBody", reqData));

		try {
			HttpPost post = new HttpPost(baseUrl);
			//添加http头信息
			post.addHeader("clientVersion",Config.CLIENTVERSION);
			post.addHeader("clientName","iLorreroAndroid_");
			post.addHeader("accessToken",Config.ACCESSTOKEN);
			post.addHeader("version", "1.0");	

			post.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			
			HttpClient  hClient = BackendRedirect.route(new DefaultHttpClient());
			//设置请求超时
			hClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 15000);
			//设置等待数据超时
			hClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 15000);

			HttpResponse httpResponse = hClient.execute(post);
			int statusCode = httpResponse.getStatusLine().getStatusCode();
			String result = "";
			if (statusCode == 200) {
				result = EntityUtils.toString(httpResponse.getEntity(), HTTP.UTF_8);
			}
			// CASE becomes 200 for any completed exchange, even a non-200 status, which returns
			// "". An exception sets -1, not the 101 that weightNetWork uses.
			HttpApi.CASE = 200;
			return result;
		}catch (Exception e) {
			e.printStackTrace();
			HttpApi.CASE = -1;
			return null;
		}
	}
	
	/*
	 * 上传血糖
	 * */
	public static String glucoseNetWork(Context context, Object obj, String command) {
		// Same endpoint and form as SWNetWork.
		String baseUrl = UrlContanier.glucose_url;
			
		String reqData = null;
		try {
			reqData = com.lorrero.dascom.lib_base.utils.JsonUtil.GsonString(obj);
		} catch (Exception e) {
			e.printStackTrace();
		}
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("commond", command));
		params.add(new BasicNameValuePair("ReqMessageBody", reqData));

		try {
			HttpPost post = new HttpPost(baseUrl);
			//添加http头信息
			post.addHeader("clientVersion",Config.CLIENTVERSION);
			post.addHeader("clientName","iLorreroAndroid_");
			post.addHeader("accessToken",Config.ACCESSTOKEN);
			post.addHeader("version", "1.0");			
			
			post.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			
			HttpClient  hClient = BackendRedirect.route(new DefaultHttpClient());
			//设置请求超时
			hClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 15000);
			//设置等待数据超时
			hClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 15000);

			HttpResponse httpResponse = hClient.execute(post);			
			int statusCode = httpResponse.getStatusLine().getStatusCode();
			String result = "";
			// A 200 reply is logged under the literal tag "TAG" and sets CASE 200; any other
			// status sets -1 and returns "".
			if (statusCode == 200) {
				result = EntityUtils.toString(httpResponse.getEntity(), HTTP.UTF_8);
				Log.v("TAG", "HttpPost方式请求成功，glucose返回数据如下："+result);
				HttpApi.CASE = 200;
			}else{
				HttpApi.CASE = -1;
			}
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			// An exception sets CASE -1 and returns null.
			HttpApi.CASE = -1;
			return null;
		}
	}
	
	/**
	 * 下载血压单位数据
	 */
  	public static String sendGetBloodDate(Context context,Hashtable<String, String> httpParams) {
		String content = "";
		// Posts the caller's table to the PHP endpoint MemberInfo/BloodData/.
		final String url = UrlContanier.lorrero_php +"MemberInfo/BloodData/";
		try {
			content = PHPPostURl.sendPost(url, httpParams);				
			// The URL and the table's toString text are printed to standard output only after the
			// post succeeds.
			System.out.println("......."+url+httpParams);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returns the reply text, or "" when sendPost throws.
		return content;
	}	  	

  	/**
	 * 步行数据单位下载
	 * @return
	 */
	public static String sendGetSportDate(Context context,Hashtable<String, String> httpParams) {
		String content = ""; 
		// Posts the caller's table to MemberInfo/GetStepsNum/; any failure returns "".
		final  String url = UrlContanier.lorrero_php +"MemberInfo/GetStepsNum/";
		try {	
			content = PHPPostURl.sendPost(url, httpParams);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return content;
	}
	
	/*
	 *  上传步行数据
	 * */
	public static String setGetMyseldInfo(Context context,Hashtable<String, String> httpParams){
		String content = "";
		// Posts the caller's table to the PHP endpoint MemberInfo/updateuserinfo/.
		final String url = UrlContanier.lorrero_php +"MemberInfo/updateuserinfo/";
		try {
			content = PHPPostURl.sendPost(url,httpParams);
			// CASE 1 means only that sendPost returned without throwing; the reply text is not
			// inspected.
			HttpApi.CASE = 1;
		} catch (Exception e) {
			e.printStackTrace();
			// An exception sets CASE -1 and the method returns "".
			HttpApi.CASE = -1;
			HttpApi.CASE = -1;
		}
		return content;
	}
}
