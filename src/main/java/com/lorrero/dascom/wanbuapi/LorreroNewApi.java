/*
 * Wraps server endpoints as static calls that build a URL from a string resource plus path
 * segments, send it through HttpUtil.request or a directly configured Apache HttpClient, and
 * return the response text or a value parsed from it. GET endpoints carry their arguments as
 * name/value path segments. The commond-style posts serialize a request object to JSON and send it
 * in a form next to the command name. Many methods record their outcome in the static HttpApi.CASE
 * field rather than throwing, so a caller reads that field after the call, and calls running at
 * the same time overwrite each other's value.
 */
package com.lorrero.dascom.wanbuapi;

import com.lorrero.dascom.standin.BackendRedirect;
import android.content.Context;
import android.util.Log;

import com.caltario.json.JsonUtil;
import com.lorrero.dascom.R;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.req.ClientDeviceTypeInfo;
import com.lorrero.dascom.entity.resp.QuestionnaireInfo;
import com.lorrero.dascom.home.http.HttpRunnable;
import com.lorrero.dascom.home.util.LogC;
import com.lorrero.dascom.util.HttpUtil;
import com.lorrero.dascom.utils.LogHelper;
import com.lorrero.dascom.utils.PreferenceHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LorreroNewApi {
	/**
	 * Reads typed values out of the caller's map; a missing starttime, future or count fails on
	 * unboxing, and a value of the wrong type throws ClassCastException, both before the try
	 * block, so they propagate. A missing userid or position is appended as the text "null".
	 */
	public static String getWeightJson(Context context, Map<String, Object> param) {
		Integer userid = (Integer) param.get("userid");
		long starttime = (Long) param.get("starttime");
		String position = (String) param.get("position");
		int future = (Integer) param.get("future");
		int count = (Integer) param.get("count");
		
		String url = context.getResources().getString(R.string.lorrero_php);
		url += "MemberInfo/GetWeightData" + "/userid/" + userid + "/starttime/"
				+ starttime + "/position/" + position + "/future/" + future
				+ "/count/" + count;

		Log.v("WEI", "weightUrl :" + url);

		String result = "";
		try {
			// On success the raw text is returned and CASE is 1; on any exception the method
			// returns "" and CASE is -1.
			result = HttpUtil.request(url, null, "get");
			HttpApi.CASE = 1;
		} catch (Exception e) {
			e.printStackTrace();
			HttpApi.CASE = -1;
			HttpApi.CASE = -1;
		}
		return result;
	}
	
	/**
	 * Posts a form with two fields, commond and the JSON-serialized ReqMessageBody, to the
	 * uploadjbq resource URL. A serialization or request failure is only printed and yields "",
	 * and HttpApi.CASE is left untouched, so callers can only detect failure from the empty
	 * result.
	 */
	public static String downloadRecipeSync(Context context, Object ReqMessageBody, String commond){
		String url = context.getResources().getString(R.string.uploadjbq);
		String result = "";
		try {
			String reqMessageBody = JsonUtil.serialize(ReqMessageBody);
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("commond", commond);
			map.put("ReqMessageBody", reqMessageBody);
			result = HttpUtil.request(url, map, "post");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	} 
	
	/**
	 * Builds the same commond/ReqMessageBody form as downloadRecipeSync and sends it to the same
	 * uploadjbq URL; failures also return "" without touching HttpApi.CASE.
	 */
	public static String downloadRecipe(Context context, Object ReqMessageBody, String commond){
		String url = context.getResources().getString(R.string.uploadjbq);
		String result = "";
		try {
			String reqMessageBody = JsonUtil.serialize(ReqMessageBody);
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("commond", commond);
			map.put("ReqMessageBody", reqMessageBody);
			result = HttpUtil.request(url, map, "post");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	} 
	
	/**
	 * Sends the commond/ReqMessageBody form to the blood_url resource instead of uploadjbq; any
	 * exception yields "" and CASE is not set.
	 */
	public static String bindPW(Context context, Object ReqMessageBody, String commond){
		String url = context.getResources().getString(R.string.blood_url);
		String result = "";
		try {
			String reqMessageBody = JsonUtil.serialize(ReqMessageBody);
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("commond", commond);
			map.put("ReqMessageBody", reqMessageBody);
			result = HttpUtil.request(url, map, "post");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	} 
	
	/**
	 * Same commond/ReqMessageBody form, posted to the glucose_url resource; errors give "" with no
	 * CASE update.
	 */
	public static String bindSW(Context context, Object ReqMessageBody, String commond){
		String url = context.getResources().getString(R.string.glucose_url);
		String result = "";
		try {
			String reqMessageBody = JsonUtil.serialize(ReqMessageBody);
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("commond", commond);
			map.put("ReqMessageBody", reqMessageBody);
			result = HttpUtil.request(url, map, "post");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	} 
	
	/**
	 * Same request shape and target URL as bindSW; only the commond value supplied by the caller
	 * tells the two operations apart on the server.
	 */
	public static String registerSW(Context context, Object ReqMessageBody, String commond){
		String url = context.getResources().getString(R.string.glucose_url);
		String result = "";
		try {
			String reqMessageBody = JsonUtil.serialize(ReqMessageBody);
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("commond", commond);
			map.put("ReqMessageBody", reqMessageBody);
			result = HttpUtil.request(url, map, "post");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	} 
	
	/**
	 * Posts the commond/ReqMessageBody form to uploadjbq; the command string chosen by the caller
	 * decides what the server does.
	 */
	public static String timeSet(Context context, Object ReqMessageBody, String commond){
		String url = context.getResources().getString(R.string.uploadjbq);
		String result = "";
		try {
			String reqMessageBody = JsonUtil.serialize(ReqMessageBody);
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("commond", commond);
			map.put("ReqMessageBody", reqMessageBody);
			result = HttpUtil.request(url, map, "post");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Uses HttpUtil.requestNearbyRoadList rather than request, and sets both HttpApi.CASE and
	 * HttpRunnable.CASE, so code watching either flag sees the outcome.
	 */
	public static String getDriverInfo(Context context, int userid) {
		String url = context.getResources().getString(R.string.lorrero_php);
		url += "PersonalInfoShow/getUserDeviceNew" + "/userid/" + userid;
		String result = "";
		try {
			result = HttpUtil.requestNearbyRoadList(url);
			HttpApi.CASE = 1;
			HttpRunnable.CASE = 1;
		} catch (Exception e) {
			e.printStackTrace();
			HttpApi.CASE = -1;
			HttpRunnable.CASE = -1;
			HttpApi.CASE = -1;
			HttpRunnable.CASE = -1;
		}
		return result;
	}
	/**
	 * Unlike most GET wrappers here, a failure returns "" explicitly from the catch block, so the
	 * success-path assignment below runs only after a successful request.
	 */
	public static String getLorreroAD(Context context, String  type, Integer userid) {
		String url = context.getString(R.string.lorrero_php);
		url += "AdvertShow/getAdvertInfo/namepre/" + type + "/userid/" + userid;
		String converUrl = url;
		Log.d("lutao", "com.lorrero.android=> converUrl " + converUrl);
		String resp = "";
		try {
			resp = HttpUtil.request(converUrl, null, "get");
			HttpApi.CASE = 1;
		} catch (Exception e) {
			e.printStackTrace();
			HttpApi.CASE = -1;
			return "";
		}
		// HttpApi.CASE ends at 1 when the request succeeds.
		HttpApi.CASE = 1;
		return resp;
	}
	/**
	 * Posts the commond/ReqMessageBody form to blood_url, the same target as bindPW; failures
	 * return "" without setting CASE.
	 */
	public static String Unbind(Context context, Object ReqMessageBody, String commond){
		String url = context.getResources().getString(R.string.blood_url);
		String result = "";
		try {
			String reqMessageBody = JsonUtil.serialize(ReqMessageBody);
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("commond", commond);
			map.put("ReqMessageBody", reqMessageBody);
			result = HttpUtil.request(url, map, "post");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	} 
	/**
	 * Fetches one page of posts for the given user; page is appended as a path segment unchanged.
	 */
	public static String GetLorreroTalk(Context context, int userid, int page) {
		String url = context.getResources().getString(R.string.lorrero_php);
		url += "Blog/getBlog" + "/userid/" + userid + "/page/" + page;

		String result = "";
		try {
			result = HttpUtil.request(url, null, "get");
			HttpApi.CASE = 1;
		} catch (Exception e) {
			e.printStackTrace();
			HttpApi.CASE = -1;
			HttpApi.CASE = -1;
		}
		return result;
	}

	/**
	 * Same pattern as GetLorreroTalk but against getUserBlog and with userid taken as a String, so
	 * it goes into the path exactly as passed.
	 */
	public static String GetUserLorreroTalk(Context context, String userid, int page) {
		String url = context.getResources().getString(R.string.lorrero_php);
		url += "Blog/getUserBlog" + "/userid/" + userid + "/page/" + page;

		String result = "";
		try {
			result = HttpUtil.request(url, null, "get");
			HttpApi.CASE = 1;
		} catch (Exception e) {
			e.printStackTrace();
			HttpApi.CASE = -1;
			HttpApi.CASE = -1;
		}
		return result;
	}

	public static String UploadPriase(Context context, Integer blogid) {
		String url = context.getResources().getString(R.string.lorrero_php);

		// The acting user comes from the LoginUser singleton, not from an argument, so the praise
		// is always attributed to whoever is logged in.
		int userid = LoginUser.getInstance(context).getUserid();

		url += "Blog/changePraise" + "/blogid/" + blogid + "/userid/" + userid;

		String result = "";
		try {
			result = HttpUtil.request(url, null, "get");
			HttpApi.CASE = 1;
		} catch (Exception e) {
			e.printStackTrace();
			HttpApi.CASE = -1;
			HttpApi.CASE = -1;
		}
		return result;
	}
	
	/**
	 * Deletes by post id alone; no user id is sent with the request.
	 */
	public static String DeleteTalk(Context context,int TalkID){
		String url = context.getResources().getString(R.string.lorrero_php);
		url += "Blog/delblog" + "/blogid/" + TalkID;

		String result = "";
		try {
			result = HttpUtil.request(url, null, "get");
			HttpApi.CASE = 1;
		} catch (Exception e) {
			e.printStackTrace();
			HttpApi.CASE = -1;
			HttpApi.CASE = -1;
		}
		return result;
	}
	
	
	/**
	 * Posts a comment built from the caller's map. userid is unboxed and content dereferenced
	 * before the try block, so a missing value of either throws out of the method instead of
	 * setting CASE to -1.
	 */
	public static String CommentTalk(Context context, Map<String, Object> map) {
		String url = context.getResources().getString(R.string.lorrero_php) + "Blog/comment";

		int userid = (Integer) map.get("userid");
		String touserid = (String) map.get("touserid");
		String fathercommentid = (String) map.get("fathercommentid");
		String content = (String) map.get("content");
		// Spaces are pre-encoded, so "nice walk" is sent as "nice%20walk"; other characters are
		// left for the form encoding.
		content = content.replaceAll(" ", "%20");
		String blogid = (String) map.get("blogid");

		String result = "";
		try {
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("userid", userid);
			param.put("touserid", touserid);
			param.put("content", content);
			param.put("blogid", blogid);
			// Every comment is sent as non-anonymous.
			param.put("anonymity", "0");
			// "-100" marks a top-level comment: the fathercommentid field is then omitted
			// entirely, while any other value, including null, is put into the form as a reply
			// target.
			if (!"-100".equals(fathercommentid)) {
				param.put("fathercommentid", fathercommentid);
			}
			result = HttpUtil.request(url, param, "post");
			HttpApi.CASE = 1;
		} catch (Exception e) {
			e.printStackTrace();
			HttpApi.CASE = -1;
			HttpApi.CASE = -1;
		}
		return result;
	}

	/**
	 * userid is sent along with blogid, so the server can tailor the detail and comment list to
	 * that viewer.
	 */
	public static String GetDetailsCommentList(Context context, String blogid, String userid) {

		String url = context.getResources().getString(R.string.lorrero_php);
		url += "Blog/Blog" + "/blogid/" + blogid + "/userid/" + userid;

		String result = "";
		try {
			result = HttpUtil.request(url, null, "get");
			HttpApi.CASE = 1;
		} catch (Exception e) {
			e.printStackTrace();
			HttpApi.CASE = -1;
			HttpApi.CASE = -1;
		}
		return result;
	}

	/**
	 * Uploads one file as the multipart part "uploadfile" with a 15-second connect and socket
	 * timeout. Only a 200 status returns the body and sets CASE to 1; other statuses and
	 * exceptions fall through to CASE -1 and "".
	 */
	public static String postTalkImage(Context context, String bitmapPath) {
		String uri = context.getResources().getString(R.string.lorrero_php);

		uri += "Blog/upImg";

		HttpPost postRequest = new HttpPost(uri);

		MultipartEntity reqEntity = new MultipartEntity();

		// The file is not checked here; a missing path surfaces as an exception during execute and
		// ends in the failure return.
		reqEntity.addPart("uploadfile", new FileBody(new File(bitmapPath)));

		postRequest.setEntity(reqEntity);

		DefaultHttpClient httpclient = BackendRedirect.route(new DefaultHttpClient());
		httpclient.getParams().setParameter("http.connection.timeout", 15000);
		httpclient.getParams().setParameter("http.socket.timeout", 15000);

		HttpResponse execute;
		try {
			execute = httpclient.execute(postRequest);
			if (execute.getStatusLine().getStatusCode() == 200) {
				// The body must be read before the finally block shuts down the connection
				// manager, since the shutdown releases the connection the entity streams from.
				String response = EntityUtils.toString(execute.getEntity(), "UTF-8");
				HttpApi.CASE = 1;
				return response;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			httpclient.getConnectionManager().shutdown();
		}
		HttpApi.CASE = -1;
		return "";
	}

	/**
	 * Publishes a post and returns only the blogid field of the JSON response. A response that is
	 * not JSON or lacks blogid throws inside the try and is reported as "" with CASE -1.
	 */
	public static String talkPublish(Context context, String userid, String text, String piclist) {

		String url = context.getResources().getString(R.string.lorrero_php);

		url += "Blog/WriteBlog/";

		try {
			String result = "";

			Map<String, Object> map = new HashMap<String, Object>();

			// piclist is sent only when non-null and non-empty, so a text-only post carries just
			// text and userid.
			if (piclist != null && !"".equals(piclist)) {
				map.put("text", text);
				map.put("piclist", piclist);
				map.put("userid", userid);
			} else {
				map.put("text", text);
				map.put("userid", userid);
			}

			result = HttpUtil.request(url, map, "post");

			JSONObject data = new JSONObject(result);
			HttpApi.CASE = 1;

			return data.getString("blogid");
		} catch (Exception e) {
			e.printStackTrace();
			HttpApi.CASE = -1;
			HttpApi.CASE = -1;
		}

		return "";
	}


	/**
	 * Takes a complete URL from the caller and adds nothing; any unchecked exception from the
	 * request propagates because there is no try block.
	 */
	public static String getHealthData(String url) {
		String result = HttpUtil.request(url, null, "get");
		return result;
	}
	
	/**
	 * Sends the fixed command "checkpedcertificate" with the serialized request body to uploadjbq,
	 * and unlike the other commond-style posts it also sets CASE.
	 */
	public static String getDeviceType(Context context, ClientDeviceTypeInfo reqMsgBody) {
		String url = context.getResources().getString(R.string.uploadjbq);
		
		String result = "";
		try {
			String reqMessageBody = JsonUtil.serialize(reqMsgBody);
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("commond", "checkpedcertificate");
			map.put("ReqMessageBody", reqMessageBody);
			result = HttpUtil.request(url, map, "post");
			HttpApi.CASE = 1;
		} catch (Exception e) {
			e.printStackTrace();
			HttpApi.CASE = -1;
		}
		return result;
	}

	/**
	 * x is sent as lat and y as lng, so callers must pass latitude first; doubles are appended in
	 * Java's default text form.
	 */
	public static String GetNearbyRoadList(Context context, int userid,
			double x, double y, int page, int version) {
		String url = context.getResources().getString(R.string.lorrero_php);
		url += "Map/index/" + "userid/" + userid + "/lat/" + x + "/lng/" + y
				+ "/p/" + page + "/version/" + version;

		String result = "";
		try {
			result = HttpUtil.requestNearbyRoadList(url);
			HttpApi.CASE = 1;
		} catch (Exception e) {
			e.printStackTrace();
			HttpApi.CASE = -1;
			HttpApi.CASE = -1;
		}
		return result;
	}


	/**
	 * Posts the caller's map unchanged as the form fields for the task list request.
	 */
	public static String GetCompeteTaskList(Context context,
			Map<String, Object> map) {
		String url = context.getResources().getString(R.string.lorrero_php);
		url += "Task/getTaskListNew";

		String result = "";
		try {
			result = HttpUtil.request(url, map, "post");
			HttpApi.CASE = 1;
		} catch (Exception e) {
			e.printStackTrace();
			HttpApi.CASE = -1;
			HttpApi.CASE = -1;
		}
		return result;
	}

	/**
	 * Same pattern as GetCompeteTaskList, posting the caller's map to getQuestionNew.
	 */
	public static String GetCompeteTaskList_baike(Context context,
			Map<String, Object> map) {
		String url = context.getResources().getString(R.string.lorrero_php);
		url += "Task/getQuestionNew";

		String result = "";
		try {
			result = HttpUtil.request(url, map, "post");
			HttpApi.CASE = 1;
		} catch (Exception e) {
			e.printStackTrace();
			HttpApi.CASE = -1;
			HttpApi.CASE = -1;
		}
		return result;
	}
	/**
	 * Same pattern as GetCompeteTaskList, posting the caller's map to GetSurveyNew.
	 */
	public static String GetCompeteTaskList_wenjuan(Context context,
			Map<String, Object> map) {
		String url = context.getResources().getString(R.string.lorrero_php);
		url += "Task/GetSurveyNew";

		String result = "";
		try {
			result = HttpUtil.request(url, map, "post");
			HttpApi.CASE = 1;
		} catch (Exception e) {
			e.printStackTrace();
			HttpApi.CASE = -1;
			HttpApi.CASE = -1;
		}
		return result;
	}
	
	/**
	 * Replaces the "choice" entry of the caller's own map, a list of answer maps, with its JSON
	 * text before posting, so the map no longer holds the list after the call. If serialization
	 * fails, choice is sent as "".
	 */
	public static String GetCompeteTaskList_baike_submit(Context context,
			Map<String, Object> param) {

		String url = context.getResources().getString(R.string.lorrero_php);
		
		@SuppressWarnings("unchecked")
		ArrayList<Map<String, String>> listChoice = (ArrayList<Map<String, String>>) param.get("choice");
		String choice = "";
		try {
			choice = JsonUtil.serialize(listChoice);
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		url += "Task/modifyAnswer";


		
		param.put("choice", choice);

		String result = "";
		try {
			result = HttpUtil.request(url, param, "post");
			HttpApi.CASE = 1;
		} catch (Exception e) {
			e.printStackTrace();
			HttpApi.CASE = -1;
			HttpApi.CASE = -1;
		}
		return result;
	}
	/**
	 * Same choice-to-JSON conversion as GetCompeteTaskList_baike_submit, including the change to
	 * the caller's map, but posted to saveAnswer with a trailing slash.
	 */
	public static String GetCompeteTaskList_wenjuan_submit(Context context,
			Map<String, Object> param) {

		String url = context.getResources().getString(R.string.lorrero_php);
		
		@SuppressWarnings("unchecked")
		ArrayList<Map<String, String>> listChoice = (ArrayList<Map<String, String>>) param.get("choice");
		String choice = "";
		try {
			choice = JsonUtil.serialize(listChoice);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		url += "Task/saveAnswer/";

		
		param.put("choice", choice);
		
		
		String result = "";
		try {
			result = HttpUtil.request(url, param, "post");
			HttpApi.CASE = 1;
		} catch (Exception e) {
			e.printStackTrace();
			HttpApi.CASE = -1;
			HttpApi.CASE = -1;
		}
		return result;
	}

	
	/**
	 * Requests the task for one user by a path-style GET; the result text is returned unparsed.
	 */
	public static String GetCompeteTask_touchoff(Context context, Integer userid) {

		String url = context.getResources().getString(R.string.lorrero_php);
		url += "Task/GetTask/userid/" + userid;

		String result = "";
		try {
			result = HttpUtil.request(url, null, "get");
			HttpApi.CASE = 1;
		} catch (Exception e) {
			e.printStackTrace();
			HttpApi.CASE = -1;
			HttpApi.CASE = -1;
		}
		return result;
	}
	/**
	 * gettime is appended to the path exactly as given, so it must not contain characters such as
	 * "/" that would split the path.
	 */
	public static String GetCompeteTaskshare_hasshared_submit(Context context,Integer userid,Integer taskid,
			String gettime) {

		String url = context.getResources().getString(R.string.lorrero_php);
		url += "Task/changeState/userid/" + userid+"/taskid/"+taskid+"/gettime/"+gettime;

		String result = "";
		try {
			result = HttpUtil.request(url, null, "get");
			HttpApi.CASE = 1;
		} catch (Exception e) {
			e.printStackTrace();
			HttpApi.CASE = -1;
			HttpApi.CASE = -1;
		}
		return result;
	}
	
	
	/**
	 * Both arguments become raw path segments joined by "/", so the caller picks the controller
	 * and action, for example "MemberInfo" and "getTags" give ".../MemberInfo/getTags".
	 */
	public static String GetGlucose_TagsData(Context context, String MemberInfo, String getTags){
		String url = context.getResources().getString(R.string.lorrero_php);

		url += MemberInfo + "/" + getTags;
		
		String result = "";
		try {
			result = HttpUtil.request(url, null, "get");
			HttpApi.CASE = 1;
		} catch (Exception e) {
			e.printStackTrace();
			HttpApi.CASE = -1;
			HttpApi.CASE = -1;
		}
		return result;
	}
	
	/**
	 * future is typed as a String and first as a Long, and both are appended as text. There is no
	 * try block, so request failures do not set CASE.
	 */
	public static String GetGlucose_Data(Context context, 
			Integer userid,
			Long first,
			Integer tag,
			String future){
		String url = context.getResources().getString(R.string.lorrero_php);
		url += "MemberInfo/Bloodglucosedata/userid/"+userid
						+"/first/"+first
						+"/tag/"+tag
						+"/future/"+future;
		Log.d("血糖URL地址",url);
		String result = "";
		result = HttpUtil.request(url, null, "get");
		return result;
	}
	
	/**
	 * Changes the tag of one record identified by id; the response text is returned as-is and CASE
	 * is not set.
	 */
	public static String GetGlucose_ModifyDataResult(Context context,
													Integer userid,
													Integer id,
													Integer modifiedtag){
		String url = context.getResources().getString(R.string.lorrero_php);
		url +="MemberInfo/ModifyTag/userid/"+userid
						+"/id/"+id
						+"/modifiedtag/"+modifiedtag;
		String result = "";
			result = HttpUtil.request(url,null,"get");
			return result;
	}
	
	/**
	 * The URL is logged only after the request returns.
	 */
	public static String getLorreRoHonerInfo(Context context, Integer userid){
		String url = context.getResources().getString(R.string.lorrero_php);
		url += "MemberInfo/getExperAndPres/"+"userid/"+userid;
		String result = HttpUtil.request(url, null, "get");
		LogC.e("万步荣誉--------URL 地址==",url); 
		return result;
	}
	
	/**
	 * Uses the lorrero_contribute_show base URL rather than lorrero_php.
	 */
	public static String getLorreRoContribute(Context context, String userid, String vid){
		String url = context.getResources().getString(R.string.lorrero_contribute_show);
		
		url += "Index/Index/tougaoappbtn/userid/"+userid+"/vid/"+vid;
		String result = HttpUtil.request(url, null, "get");
		LogC.e("投稿展示--------URL 地址==",url); 
		return result;
	}
	
	/**
	 * content is placed raw in the URL path and the request is a post with no form fields, so
	 * everything the server receives travels in the path.
	 */
	public static String getLorreRoDiscuss(Context context, Integer userid, String vid, String cid,
			String content) {
		String url = context.getResources().getString(R.string.lorrero_contribute_show);
		url += "Index/Index/AppComment/userid/"+userid+"/vid/"+vid+"/cid/"+cid+"/content/"+content;
		String result = HttpUtil.request(url, null, "post");
		LogC.e("评论--------URL 地址==",url); 
		return result;
	}
	/**
	 * The stored access_token from the "login" preferences is appended as a bare final segment
	 * with no name before it.
	 */
	public static String getLorreRoComment(Context context, String userid,String vid,String cid){
		String url = context.getResources().getString(R.string.lorrero_contribute_show);
		String access_token = PreferenceHelper.get(context, "login", "access_token", "");
		url += "Index/Index/productionvote/userid/"+userid+"/vid/"+vid+"/cid/"+cid+"/"+access_token;
		String result = HttpUtil.request(url, null, "get");
		LogC.e("投票--------URL 地址==",url); 
		return result;
	}
	/**
	 * Unlike the other contribute calls, the fields travel in a posted form rather than in the
	 * path.
	 */
	public static String getLorreRoArticle(Context context, String userid, String vid,
			String themeName, String description) {
		String url = context.getResources().getString(R.string.lorrero_contribute_show);
		Map<String, Object> param = new HashMap<String, Object>();
		
		url += "Index/Index/AppVoteSubmit/";

		param.put("userid", userid);
		param.put("vid", vid);
		param.put("themeName", themeName);
		param.put("description", description);
		
		String result = HttpUtil.request(url, param, "post");
		LogC.e("文章--------URL 地址==",url);
		return result;
	}
	/**
	 * Sends userid under the path name "uid" and the other user as "fid".
	 */
	public static String getreceiveChum(Context context, Integer userid,
			Integer fid) {
		String url = context.getResources().getString(R.string.lorrero_php);
		url += "Friend/DelChum/uid/"+userid+"/fid/"+fid;
		String result = HttpUtil.request(url, null, "get");
		return result;
	}
	
	public static String getLorreRoFlowerInfo(Context context, Integer userid){
		String url = context.getResources().getString(R.string.lorrero_php);
		url += "MemberInfo/getFlower/"+"userid/"+userid;
		String result = HttpUtil.request(url, null, "get");
		LogC.e("小红花--------URL 地址==",url); 
		return result;
	}
	
	/**
	 * All seven values become path segments; a null argument appears as the text "null".
	 */
	public static String getGroupInfo(Context context,Integer groupid,Integer userid, Integer type, Integer page,Integer pagesize,Integer hx_ap){
		String url = context.getResources().getString(R.string.lorrero_php);
		url += "Groups/getUserInGroup/groupid/"+groupid+"/userid/"+userid+"/type/"+type+"/page/"+page+"/pagesize/"+pagesize+"/hx_ap/"+hx_ap;
		String result = HttpUtil.request(url, null, "get");
		LogC.e("群组信息-------URL 地址==",url); 
		return result;
	}
	/**
	 * The variable named response holds the full request URL built from em_url, not a server
	 * reply.
	 */
	public static String GetEaseMobID(Context context,int userid) {

		String url =context.getResources().getString(R.string.em_url);
		String response =url+"/users/"+userid+"/mapped/";

		String result = "";
		try {
			result = HttpUtil.request(response, null, "get");
			HttpApi.CASE = 1;
		} catch (Exception e) {
			e.printStackTrace();
			HttpApi.CASE = -1;
			HttpApi.CASE = -1;
		}
		return result;
	}
	/**
	 * Registers a push client id and returns a string status: "-1" when HttpApi.isNetworkAvailable
	 * reports no network, "-100" for any non-200 status, the clientid echoed in the JSON body on
	 * 200, and "" for any exception, including a body without a String clientid.
	 */
	public static String AddBindClientIdTask(Context context, int userid, String clientid, int pushtype,
			int iconbadge) {
		String result="";
		try{
		
		String url =context.getResources().getString(R.string.em_url);
		
		url = url + "/users/getuiClientId";
		
		String NETERROR = "-1";
		String SERVERERROR = "-100";
		
		if(HttpApi.isNetworkAvailable(context)){
			HttpPost httpRequest = new HttpPost(url);
			List<NameValuePair> params = new ArrayList<NameValuePair>();
	        params.add(new BasicNameValuePair("userid",String.valueOf(userid)));
	        params.add(new BasicNameValuePair("clientid",clientid));
	        params.add(new BasicNameValuePair("pushtype",String.valueOf(pushtype)));
	        params.add(new BasicNameValuePair("iconbadge",String.valueOf(iconbadge)));
	        // Form values are URL-encoded as UTF-8, and both timeouts are 15000 ms.
	        httpRequest.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
	        DefaultHttpClient httpClient = BackendRedirect.route(new DefaultHttpClient());  
	        httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 15000);
	        httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 15000);
	        HttpResponse httpResponse = httpClient.execute(httpRequest);
	        if (httpResponse.getStatusLine().getStatusCode() == 200) {
	        	
	        	String strResult = EntityUtils.toString(httpResponse.getEntity());
	        	JSONObject job = new JSONObject(strResult);
	        	result = (String) job.get("clientid");
	        	
	        }else{
	        	result = SERVERERROR;
	        }
		}else{
			result = NETERROR;
		}  
		}catch(Exception e){
			e.printStackTrace();
			result ="";
		}
		return result;
	}
	/**
	 * Returns -1 when the response is empty or null, or when parsing throws JSONException;
	 * otherwise returns optInt("isCaptain"), which is 0 when the key is missing. Only
	 * JSONException is caught, so other exceptions propagate.
	 */
	public static Integer getCaptainAppeals(Context context, int userid, int activeid){
		String url = context.getResources().getString(R.string.em_url);
		String response =url+"/groupList/"+activeid+"/captain/"+userid;
		Integer isCaptain = -1;
		try {
			String result = HttpUtil.request(response, null, "get");
			if(null != result && !result.equals("")){
				JSONObject response_json = new JSONObject(result.toString());
				isCaptain = response_json.optInt("isCaptain");
				HttpApi.CASE = 1;
				return isCaptain;
			}
			HttpApi.CASE = -1;
		} catch (JSONException e) {
			e.printStackTrace();
			HttpApi.CASE = -1;
		}		
		return isCaptain;
	}
	/**
	 * status is passed through unchanged, so its meaning is defined by the server.
	 */
	public static String getMessageDontDisturb(Context context,int userid,int groupid,int status){
		String url = context.getResources().getString(R.string.lorrero_php);
		// lorrero_php is followed by a leading slash here, unlike the other paths built on it.
		url += "/Groups/SetQuiet/userid/"+userid+"/groupid/"+groupid+"/status/"+status;
		String result = HttpUtil.request(url, null, "get");
		Log.e("LI", url);
		return result;
	}

	/**
	 * The variable SERVERERROR carries the return value throughout: 0 on any exception, -1 when no
	 * network is available, -100 when the status is not 200, and otherwise the integer loginout
	 * field of the JSON body.
	 */
	public static int oneClientLogin(Context context,int userid,String client_id) {
		int SERVERERROR = 0;
		try{
			String url =context.getResources().getString(R.string.oneclient_login);
			int NETERROR = -1;
			// Set inside the try so that an exception anywhere, even while reading the URL
			// resource, leaves the result at 0 rather than -100.
			SERVERERROR = -100;

			if(HttpApi.isNetworkAvailable(context)){
				HttpPost httpRequest = new HttpPost(url);
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				Log.e("hanqiu","调接口传的userid ="+userid+",clientid ="+client_id);
				params.add(new BasicNameValuePair("userid",String.valueOf(userid)));
				params.add(new BasicNameValuePair("clientid",client_id));

				httpRequest.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
				DefaultHttpClient httpClient = BackendRedirect.route(new DefaultHttpClient());
				httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 15000);
				httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 15000);
				HttpResponse httpResponse = httpClient.execute(httpRequest);
				if (httpResponse.getStatusLine().getStatusCode() == 200) {
					Log.e("hanqiu","请求成功了那");
					String strResult = EntityUtils.toString(httpResponse.getEntity());
					Log.e("hanqiu","result = "+strResult);
					JSONObject job = new JSONObject(strResult);
					// The cast needs loginout to be a JSON integer; a missing key or another type
					// throws and the method returns 0.
					SERVERERROR = (Integer) job.get("loginout");

				}else{
					Log.e("hanqiu","请求失败了呦"+httpResponse.getStatusLine().getStatusCode());
				}
			}else{
				SERVERERROR = NETERROR;
			}
		}catch(Exception e){
			Log.e("hanqiu","Exception ="+e.getMessage());
			e.printStackTrace();
			SERVERERROR = 0;
		}
		return SERVERERROR;
	}

	/**
	 * Returns the count as text, or "-1" for an empty response, a code other than "0000", or a
	 * JSON parse error. On success it sets CASE to 120 and stores the count and a reformatted time
	 * in the "login" preferences.
	 */
	public static String getQuestionnaireUnfinishedNum(Context context, int userid) {
		String url = context.getResources().getString(R.string.questionnaire_unfinished);
		url += "userid/" + userid;
		int unfinishedNum = -1;
		try {
			String result = HttpUtil.request(url, null, "get");
			if (null != result && !result.equals("")) {
				JSONObject response_json = new JSONObject(result.toString());
				String code = response_json.optString("code");
				if ("0000".equals(code)) {
					HttpApi.CASE = 120;
					JSONObject data = response_json.optJSONObject("data");
					// A missing num gives null here and the unboxing throws NullPointerException,
					// which the JSONException handler does not catch; a missing data object fails
					// the same way one line earlier.
					unfinishedNum = (Integer) data.opt("num");
					PreferenceHelper.put(context, "login", "unfinishedNum", unfinishedNum + "");
					String time = data.optString("time");
					// Turns an ISO-style time such as "12:30:00.000" after a "T" separator into a
					// space-separated value without milliseconds, for example "...T12:30:00.000"
					// becomes "... 12:30:00".
					time = time.replace("T", " ");
					time = time.replace(".000", "");
					PreferenceHelper.put(context, "login", "questionnaireTime", time + "");
				} else {
					HttpApi.CASE = -1;
					return "-1";
				}
			} else {
				HttpApi.CASE = -1;
				return "-1";
			}
		} catch (JSONException e) {
			e.printStackTrace();
			HttpApi.CASE = -1;
			return "-1";
		}
		return unfinishedNum + "";
	}

	/**
	 * Despite its name, pagesize is sent as the "page" segment. An empty response, a non-"0000"
	 * code or a parse error sets CASE to -1 and returns an empty list.
	 */
	public static List<QuestionnaireInfo> getQuestionnaireList(Context context, int userid, int pagesize) {
		String url = context.getResources().getString(R.string.questionnaire_list);
		url += "userid/" + userid + "/page/" + pagesize;
		List<QuestionnaireInfo> infoList = new ArrayList<>();
		try {
			String result = HttpUtil.request(url, null, "get");
			if (null != result && !result.equals("")) {
				JSONObject response_json = new JSONObject(result.toString());
				String code = response_json.optString("code");
				int pagestatus = response_json.optInt("pagestatus");
				if ("0000".equals(code)) {
					// pagestatus is saved before the code is known to be "0000"? No: it is read
					// before the check but only stored inside it, so a failed call leaves the
					// stored value unchanged.
					PreferenceHelper.put(context, "login", "pagestatus", pagestatus);
					HttpApi.CASE = 119;
					JSONArray data = response_json.optJSONArray("data");
					infoList = JsonUtil.deserialize(data + "", ArrayList.class, QuestionnaireInfo.class);
					for (int i = 0; i < infoList.size(); i++) {
						LogHelper.e("songjie", infoList.get(i).toString());
					}
					// Each successful call advances the stored questionnairePage by one, starting
					// from a default of 1, so the first success stores 2 and the next stores 3.
					int currentPage = PreferenceHelper.get(context, "login", "questionnairePage", 1).intValue();
					PreferenceHelper.put(context, "login", "questionnairePage", currentPage + 1);
				} else {
					HttpApi.CASE = -1;
				}
			} else {
				HttpApi.CASE = -1;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			HttpApi.CASE = -1;
		}
		return infoList;
	}

}
